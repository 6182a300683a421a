package com.tendcloud.tenddata;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the TalkingData analytics service: it logs what it is told.
 */
public class TalkingDataGA {
	public static int sPlatformType = 0;

	public static void onResume(Activity activity) {
		Log.d("TalkingDataGA", "onResume " + activity.getLocalClassName() + " platform " + sPlatformType);
	}

	public static void onPause(Activity activity) {
		Log.d("TalkingDataGA", "onPause " + activity.getLocalClassName() + " platform " + sPlatformType);
	}
}
