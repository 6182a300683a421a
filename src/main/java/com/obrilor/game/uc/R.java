package com.obrilor.game.uc;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int obrilor_dialog_box_close=0x7f020000;
        public static final int obrilor_icon=0x7f020001;
        public static final int push=0x7f020002;
        public static final int video_skip=0x7f020003;
    }
    public static final class id {
        public static final int VideoView01=0x7f050005;
        public static final int download_icon=0x7f050000;
        public static final int download_name=0x7f050001;
        public static final int notification_background=0x7f050007;
        public static final int notification_icon=0x7f050009;
        public static final int notification_layout=0x7f050008;
        public static final int notification_name=0x7f05000b;
        public static final int notification_title=0x7f05000a;
        public static final int update_notification_progressbar=0x7f050004;
        public static final int update_notification_progressblock=0x7f050003;
        public static final int update_notification_progresstext=0x7f050002;
        public static final int video_skip=0x7f050006;
    }
    public static final class layout {
        public static final int app_download_notification=0x7f030000;
        public static final int obrilor_videoview=0x7f030001;
        public static final int notification=0x7f030002;
    }
    public static final class string {
        public static final int obrilor_app_name=0x7f040000;
    }
}
