package com.igexin.slavesdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the push service's client: it logs what it is told. The service itself, which
 * broadcasts to the app's push receiver, is not here.
 */
public class MessageManager {
	private static MessageManager mInstance = null;

	public static MessageManager getInstance() {
		if (mInstance == null) {
			mInstance = new MessageManager();
		}
		return mInstance;
	}

	public void initialize(Context context) {
		Log.d("MessageManager", "initialize " + context.getPackageName());
	}
}
