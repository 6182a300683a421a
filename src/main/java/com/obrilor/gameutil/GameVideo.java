/*
 * Singleton that launches the video activity: playVideoMethod posts to the main thread, stores the
 * path as the "videoPath" extra on the shared intent and starts that intent.
 */
package com.obrilor.gameutil;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import org.cocos2dx.plugin.PluginWrapper;

public class GameVideo {
	static GameVideo m_Instance = null;
	private Activity _activity = null;
	private Intent m_intent = null;
	public boolean mIsVideoPlayer =false;
	public static GameVideo getInstance() {
		if(m_Instance == null){
			m_Instance = new GameVideo();
			
		}
		return m_Instance;
	}
	
	
	public GameVideo() {
	}
	
	/**
	 * Null arguments are ignored, so the earlier value is kept.
	 */
	public void setActivity(Activity activity) {
		if(activity != null){
			_activity = activity;
		}
	}
	
	public void setIntent(Intent intent) {
		if(intent != null){
			m_intent = intent;
		}
	}
	public void playVideoMethod(final String url){
		if (_activity == null) {
			Log.d("playVideoMethod","_activity is null");
			return ;
		} else {
			PluginWrapper.runOnMainThread(new Runnable() {
				public void run() {
					Log.d("playVideoMethod","run video");
					// The same Intent is reused, so each call overwrites the previous path;
					// mIsVideoPlayer is set true after the launch and never reset in this class.
					m_intent.putExtra("videoPath", url);
					_activity.startActivity(m_intent);
					mIsVideoPlayer = true;
				}
			});
		}
	
	}
	public static void playVideo(String url) {
		GameVideo.getInstance().playVideoMethod(url);
	}
	public static native void showInputName();
}
