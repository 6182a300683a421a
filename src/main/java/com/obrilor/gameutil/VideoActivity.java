/*
 * Plays a video from the app's assets full screen in portrait, then closes and asks the game, on
 * its GL thread, to show the name input. Playback starts when the surface is created. play
 * restarts it from scratch each time by resetting and preparing the player. A pause or loss of the
 * surface records the position, so the next start seeks back to it. The flags mPaused, mCompleted
 * and mSurfaceExist decide when playback may resume, and a tap toggles a skip button that ends the
 * video early.
 */
package com.obrilor.gameutil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.obrilor.game.uc.R;

public class VideoActivity extends Activity 
{
	/**
	 * mCompleted blocks any restart once the video has finished, mPaused marks a stop that should
	 * be resumed, and mSurfaceExist tracks whether the display surface is available.
	 */
	private boolean mCompleted;
	private MediaPlayer mMediaPlayer;
	private boolean mPaused;
	private boolean mSurfaceExist;
	private SurfaceView mSurfaceView;
	private int mPositionWhenPaused = 0;
	private String mVideoPath = null;
	
	private ImageButton mJumpBtn = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.obrilor_videoview);
		mPaused = false;
		mCompleted = false;
		mSurfaceExist = false;
		Intent intent = this.getIntent();
		// Asset path from the launching Intent; play opens it with getAssets().openFd.
		mVideoPath = intent.getStringExtra("videoPath");

		mMediaPlayer = new MediaPlayer();
        
		mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				Log.d("VideoActivity","video finish");
				onVideoFinish();
			}
		});

		// Returning false makes MediaPlayer call the completion listener, so an error ends the
		// video the same way reaching its end does.
		mMediaPlayer.setOnErrorListener(new OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Log.d("VideoActivity","onError");
				return false;
			}
		});

		mSurfaceView = this.findViewById(R.id.VideoView01);
		mSurfaceView.getHolder().setKeepScreenOn(true);
		mSurfaceView.getHolder().addCallback(new SurfaceViewLis());        
        
		DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		mJumpBtn = findViewById( R.id.video_skip );

		Log.d( "VideoActivity", "mJumpBtn.getMeasuredWidth:" + mJumpBtn.getMeasuredWidth() + "mJumpBtn.width" + mJumpBtn.getWidth() ); 

		// Size the skip button relative to a 640px-wide reference layout
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mJumpBtn.getLayoutParams();  
		// Integer math on a 1080-pixel-wide screen gives 1080*120/640 = 202 wide and 1080*60/640 =
		// 101 high.
		p.width = dm.widthPixels*120/640;  
		p.height = dm.widthPixels*60/640;  

		Log.d( "VideoActivity", "dm.height:" + dm.heightPixels + "dm.width" + dm.widthPixels ); 
		Log.d( "VideoActivity", "mJumpBtn.height:" + p.height + "mJumpBtn.width" + p.width ); 

		mJumpBtn.setLayoutParams(p);  

		mJumpBtn.setOnClickListener( new View.OnClickListener()
		{
			public void onClick(View view) 
			{
				// Clicks count only while the button is visible; onTouchEvent toggles that
				// visibility.
				if( mJumpBtn.getVisibility() == View.VISIBLE )
				{
					Log.d("VideoActivity","skip btn click");
					onVideoFinish();
				}
			}
		});
	}

	private void onVideoFinish()
	{
		// mCompleted is set first so that later surface or resume callbacks do not restart
		// playback while the activity finishes.
		mCompleted = true;	
		GameVideo.getInstance().mIsVideoPlayer = false ;
		finish();
		// The follow-up runs on the GL thread, or at once if no GL view is set.
		SDKHelper.runOnGLThread(new Runnable() 
	    	{
	    	    @Override
	    	    public void run() 
	    	    {
	    	    	Log.d("VideoActivity","showInputName");
					GameVideo.showInputName( );
	    	    }
	    	});
	}

	@Override
	protected void onResume() 
	{
		Log.d("VideoActivity","onResume");    
		// Resumes only after a stop recorded in onPause or surfaceDestroyed, and only while a
		// surface exists; otherwise surfaceCreated handles the restart.
		if (mMediaPlayer != null && !mCompleted && mPaused && mSurfaceExist) 
		{
			play(); 
			// play prepares from the start, so seekTo jumps to the saved position. Clearing the
			// position afterwards keeps a later fresh start from jumping.
			mMediaPlayer.seekTo(mPositionWhenPaused); 
			mPositionWhenPaused = 0;
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("VideoActivity","onPause");
		// This uses stop rather than pause, so the player has to be reset and prepared again,
		// which play does on resume.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) 
		{
			mPositionWhenPaused = mMediaPlayer.getCurrentPosition();
			Log.d("VideoActivity","onPause position:"+mPositionWhenPaused);
			mMediaPlayer.stop();
			mPaused = true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// The back key is swallowed while the video plays
		if (keyCode == KeyEvent.KEYCODE_BACK){
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() 
	{
		Log.d("VideoActivity","onDestroy");
		if (mMediaPlayer != null) 
		{
			// Nulling the field after release makes later callbacks skip the player.
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
		super.onDestroy();
	}

	public void play() 
	{
		Log.d("VideoActivity","play");
		try 
		{
			if (mMediaPlayer != null) 
			{
				// reset returns the player to the idle state, the only state where setDataSource
				// is allowed, so play works after a stop or a previous play.
				mMediaPlayer.reset();                                         
				AssetFileDescriptor fileDes = getAssets().openFd(mVideoPath);
				mMediaPlayer.setDataSource(fileDes.getFileDescriptor(),
						fileDes.getStartOffset(), fileDes.getLength());   
				// The descriptor can be closed once setDataSource has returned.
				fileDes.close();
				if (mSurfaceView != null) {
					mMediaPlayer.setDisplay(mSurfaceView.getHolder());

					mMediaPlayer.prepare(); 
					DisplayMetrics dm = new DisplayMetrics();
					this.getWindowManager().getDefaultDisplay().getMetrics(dm);

					// Fits the video to the screen width and keeps its aspect ratio. A 1280x720
					// video on a 1080-wide screen gives 720*1080/1280 = 607 pixels high.
					int videoHeight = (int)((double)(mMediaPlayer.getVideoHeight()*dm.widthPixels)/mMediaPlayer.getVideoWidth());

					FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mSurfaceView.getLayoutParams();  
					p.width = dm.widthPixels;  
					p.height = videoHeight;  

					mSurfaceView.setLayoutParams(p);  

					Log.d("VideoActivity","mMediaPlayer:" + mMediaPlayer.getVideoWidth() + "dm.heightPixels:" + mMediaPlayer.getVideoHeight() ); 

					mMediaPlayer.start();   
					mPaused = false;
				}
				
		
			}
		} catch (Exception e) {
			// Any failure is only printed. The player is left unstarted, and mPaused keeps its old
			// value.
			e.printStackTrace();
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Masking strips the pointer-index bits. Each ACTION_DOWN toggles the skip button, while
		// up and move do nothing.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			Log.d("VideoActivity","onTouchEvent");
			if( mJumpBtn.getVisibility() == View.VISIBLE )
			{
				mJumpBtn.setVisibility( View.INVISIBLE );
			}
			else
			{
				mJumpBtn.setVisibility( View.VISIBLE );
			}
			break;	
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Starts playback when the display surface appears, and records the position and stops
	 * playback when the surface goes away.
	 */
	private class SurfaceViewLis implements SurfaceHolder.Callback {
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) 
		{

		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) 
		{
			Log.d("VideoActivity","surfaceCreated");
			mSurfaceExist = true;
			// Starts on first creation, and after the surface returns it restarts and seeks to any
			// saved position. mCompleted stops this once the video has ended.
			if (mMediaPlayer != null && !mCompleted)
			{
				play(); 
				mMediaPlayer.seekTo(mPositionWhenPaused); 
				mPositionWhenPaused = 0;
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) 
		{
			Log.d("VideoActivity","surfaceDestroyed");
			mSurfaceExist = false;
			// Like onPause, this saves the position and stops the player, because it cannot draw
			// once its surface is gone.
			if (mMediaPlayer != null && mMediaPlayer.isPlaying() && !mCompleted) 
			{
				mPositionWhenPaused = mMediaPlayer.getCurrentPosition();
				mMediaPlayer.stop();
				mPaused=true;
			}
		}
	}
}
