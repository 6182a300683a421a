/*
 * Main game activity. It builds the SDK handler and helper, hands itself to the web-view, video,
 * vibration, plugin and push singletons, watches connectivity changes and keeps the screen on.
 * Each later lifecycle callback and each new intent is forwarded to the SDKHelper in the order
 * Android delivers them. The back key goes to SDKHelper.sdkQuitApp instead of closing the
 * activity, and onDestroy ends the whole process.
 */
package com.obrilor.game;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.obrilor.gameutil.GameVideo;
import com.obrilor.gameutil.GameWebView;
import com.obrilor.gameutil.SDKHandler;
import com.obrilor.gameutil.SDKHelper;
import com.obrilor.gameutil.VibrateUtil;
import com.obrilor.gameutil.VideoActivity;
import com.igexin.slavesdk.MessageManager;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.ConnectionChangeReceiver;
import org.cocos2dx.plugin.PluginWrapper;

public class FirstGame extends Cocos2dxActivity
{
	private ConnectionChangeReceiver m_netChangeReceiver;
	private SDKHandler mSDKHandler;
	public  SDKHelper  mSDKHelper = null;

	
	/**
	 * Static handles set in onCreate; intent is the same object GameVideo reuses for every video
	 * launch.
	 */
	public static Activity actInstance;
	public static Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		Log.e("FirstGame", "create");
		super.onCreate(savedInstanceState);
		
		//创建基础数据对象
		mSDKHandler = new SDKHandler( FirstGame.this );
		//创建总数据管理器
		mSDKHelper = new SDKHelper( FirstGame.this,mSDKHandler,Cocos2dxGLSurfaceView.getInstance() );
		
		//初始化总数据管理器
		mSDKHelper.initSDK();
		
		actInstance = this;
		
		//初始化网页脚本
		GameWebView.getInstance().setActivity(this);
		
		//设置影片控制类当前activity
		intent = new Intent(this,VideoActivity.class);
		// GameVideo.playVideoMethod uses its intent without a null check, so both setters must run
		// here before any playVideo call.
		GameVideo.getInstance().setActivity(this);
		GameVideo.getInstance().setIntent(intent);
		
		//设置震动初始化
		VibrateUtil.initInstance(this);
		
		//supply setGLSurfaceView() to use PluginWrapper.runOnGLThread() function.
		PluginWrapper.init(this);
        PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
        //添加TD统计列表
        TalkingDataGA.sPlatformType = 1;
		
		MessageManager.getInstance().initialize(getApplicationContext());
		//注册网络连接恢复消息挂钩
		m_netChangeReceiver = new ConnectionChangeReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// The filter matches only the connectivity action, so the receiver gets each connectivity
		// broadcast while it stays registered.
		registerReceiver(m_netChangeReceiver, filter);
		//屏幕常亮
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("TalkingDataCocos2dx", "onResume");
		TalkingDataGA.onResume(this);
		// mSDKHelper is null until onCreate assigns it, hence the guard in each forwarding
		// callback.
		if (mSDKHelper != null)
			mSDKHelper.sdkOnResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Log.d("TalkingDataCocos2dx", "onPause");
		TalkingDataGA.onPause(this);
		if (mSDKHelper != null) 
			mSDKHelper.sdkOnPause();
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// FirstGame should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (mSDKHelper != null)
			mSDKHelper.sdkExtraProcess(intent);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back is consumed here, since true is returned, and handed to the SDK quit flow; every
    	// other key keeps the default handling.
    	boolean result = true;
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:        //退出事件
				SDKHelper.sdkQuitApp();
				break;	
			default:
				result = super.onKeyDown(keyCode, event);
				break;
		}
		return result;
	}
	@Override
	protected void onDestroy()
	{
		super.onDestroy();	
		if (mSDKHelper != null)
			mSDKHelper.sdkOnDestroy();
		// Runs after the SDK teardown and ends the process, so no static singleton state carries
		// into the next launch.
		System.exit(0);
	}
	
	@Override
	protected void onStop() {
		super.onStop();	
		if (mSDKHelper != null)
			mSDKHelper.sdkOnStop();
	}
	@Override
	protected void onStart() {
		super.onStart();	
		if (mSDKHelper != null)
			mSDKHelper.sdkOnStart();
	}
}
