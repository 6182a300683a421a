/*
 * Plays an intro video the way the game does. GameVideo.playVideo starts VideoActivity, the test
 * builds that activity from the same intent, and the surface callbacks are fired by hand. The
 * tests read the private media player through reflection. They check playback, the full-width
 * video view and the two-step skip that hands over to showInputName, and that pausing and resuming
 * keep the position.
 */
package com.obrilor.gameutil;

import static com.obrilor.nativegame.NativeGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.obrilor.game.FirstGame;
import com.obrilor.game.uc.R;
import com.obrilor.nativegame.GameStart;
import com.obrilor.nativegame.NativeGame;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
	private ActivityController<VideoActivity> controller;
	private VideoActivity video;

	@Before
	public void playIntro() {
		FirstGame game = GameStart.launch().get();
		GameVideo.playVideo("intro.mp4");
		ShadowLooper.idleMainLooper();
		// getNextStartedActivity only returns the recorded intent; the activity is not started, so
		// it is built from this intent below.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());

		// Every data source is given a 5000 ms length and no preparation delay, which is long
		// enough for the 1200 ms position test.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		controller = Robolectric.buildActivity(VideoActivity.class, intent).setup();
		video = controller.get();
		FakeSurfaceHolder holder = shadowOf((SurfaceView) video.findViewById(R.id.VideoView01)).getFakeSurfaceHolder();
		// The fake holder never creates a surface, so each registered callback is told of one
		// here; after this the tests expect the player to be playing.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	private MediaPlayer player() {
		// Reads the private field mMediaPlayer by name, so renaming that field breaks these tests
		// at run time, not at compile time.
		return ReflectionHelpers.getField(video, "mMediaPlayer");
	}

	@Test
	public void introPlaysFullWidthUntilSkipped() {
		assertTrue(player().isPlaying());
		assertEquals(video.getWindowManager().getDefaultDisplay().getWidth(),
				video.findViewById(R.id.VideoView01).getLayoutParams().width);

		View skip = video.findViewById(R.id.video_skip);
		// After one touch the skip control is INVISIBLE, and the click that follows does not end
		// the video.
		video.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(View.INVISIBLE, skip.getVisibility());
		skip.performClick();
		// Back is consumed, returning true, but does not finish the activity.
		assertTrue(video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(video.isFinishing());

		// A second touch is needed before the skip click below ends the video.
		video.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		skip.performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(video.isFinishing());
		// Ending the intro through skip sends showInputName to the native game once the main
		// looper runs.
		assertEquals(Arrays.asList("showInputName"), logged(NativeGame.TAG));
	}

	@Test
	public void pauseAndResumeKeepThePosition() {
		// Advances the main looper's clock by 1200 ms so playback reaches that position before the
		// pause.
		ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
		controller.pause();
		assertFalse(player().isPlaying());

		controller.resume();
		ShadowLooper.idleMainLooper();
		assertTrue(player().isPlaying());
		// Exactly 1200 is expected, because idleMainLooper() without a duration runs only tasks
		// already due and does not move the clock after the resume.
		assertEquals(1200, player().getCurrentPosition());
	}
}
