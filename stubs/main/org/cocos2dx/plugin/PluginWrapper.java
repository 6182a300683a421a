package org.cocos2dx.plugin;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;

/**
 * Stand-in for the Cocos2d-x plugin wrapper: it keeps the GL view and runs work on the main thread.
 */
public class PluginWrapper {
	private static GLSurfaceView sGLSurfaceView = null;
	private static Handler sMainThreadHandler = null;

	public static void init(Context context) {
		sMainThreadHandler = new Handler(context.getMainLooper());
	}

	public static void setGLSurfaceView(GLSurfaceView value) {
		sGLSurfaceView = value;
	}

	public static void runOnMainThread(Runnable r) {
		sMainThreadHandler.post(r);
	}
}
