/*
 * Robolectric shadows replace the native methods of SDKHelper, GameVideo and GamePushMethod with
 * bodies that do nothing but log the call and its arguments under TAG through Log.i; tests read
 * those lines back with logged, which gathers the ShadowLog messages recorded for a tag.
 */
package com.obrilor.nativegame;

import android.util.Log;

import com.obrilor.gameutil.GamePushMethod;
import com.obrilor.gameutil.GameVideo;
import com.obrilor.gameutil.SDKHelper;
import com.obrilor.gameutil.SDKUserInfo;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/**
 * Stand-in for the game's native (C++) library, which implements every native method of the Java
 * shell. Its parts are Robolectric shadows, registered in robolectric.properties; each logs under
 * TAG what it received.
 */
public class NativeGame {
	public static final String TAG = "NativeGame";

	/** The messages logged under tag so far in this test: under TAG, what the native game received. */
	public static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Implements(SDKHelper.class)
	public static class SDKHelperNatives {
		@Implementation
		protected static void nativeonInitSdk(String content, int code, int sdkErrorCode) {
			Log.i(TAG, "nativeonInitSdk " + content + " " + code + " " + sdkErrorCode);
		}

		@Implementation
		protected static void nativeonLoginSuccess(SDKUserInfo userInfo) {
			Log.i(TAG, "nativeonLoginSuccess " + userInfo.getUserSessionID());
		}

		@Implementation
		protected static void nativeonLoginFailed(String content, int code, int sdkErrorCode) {
			Log.i(TAG, "nativeonLoginFailed " + content + " " + code + " " + sdkErrorCode);
		}

		@Implementation
		protected static void nativeonPurchase(String content, int code, int sdkErrorCode) {
			Log.i(TAG, "nativeonPurchase " + content + " " + code + " " + sdkErrorCode);
		}

		@Implementation
		protected static void nativeonSdkQuitApp() {
			Log.i(TAG, "nativeonSdkQuitApp");
		}

		@Implementation
		protected static void nativeonSdkLoginout(String content, int code, int sdkErrorCode) {
			Log.i(TAG, "nativeonSdkLoginout " + content + " " + code + " " + sdkErrorCode);
		}
	}

	@Implements(GameVideo.class)
	public static class GameVideoNatives {
		@Implementation
		protected static void showInputName() {
			Log.i(TAG, "showInputName");
		}
	}

	@Implements(GamePushMethod.class)
	public static class GamePushMethodNatives {
		@Implementation
		protected void pushReport(String clientid) {
			Log.i(TAG, "pushReport " + clientid);
		}

		@Implementation
		protected void pushTypeReport(String pushType) {
			Log.i(TAG, "pushTypeReport " + pushType);
		}
	}
}
