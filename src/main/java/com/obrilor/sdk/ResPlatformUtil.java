/*
 * Holds constants for the UC channel: the SDK name, resource IDs used by the video and web view
 * screens, the login channel type and the channel ID sent to the game backend.
 */
package com.obrilor.sdk;

import com.obrilor.game.uc.R;

public class ResPlatformUtil
{
     //SDK名称
    public static final String sSDKName = "UC";    
    //跳过视频按钮的资源ID
    public static final int iVideoSkipBtnResID = R.id.video_skip;
    //obrilor_videoview xml的资源ID
    public static final int iVideoViewLayoutResID = R.layout.obrilor_videoview;
    //播放视频的videoview的资源ID
    public static final int iVideoViewResID = R.id.VideoView01;
    //webview上面关闭按钮的资源ID
    public static final int iWebViewCloseResID = R.drawable.obrilor_dialog_box_close;
    //登录渠道类型
    public static final int iLoginChannel = 1;
    //游戏后台需要的渠道ID
    public static final int iSDKChannelID = 2;

}
