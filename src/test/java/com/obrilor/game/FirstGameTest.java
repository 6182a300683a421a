/*
 * Robolectric tests of FirstGame, started as the launcher starts it through GameStart.launch. The
 * first test checks the state right after launch: SDK init logged, GL view shown, a RelativeLayout
 * on top of the content view, the push client initialized, the network receiver registered and the
 * screen kept on. The second checks that pause and resume reach the analytics log in order. The
 * third checks that the back key goes through the SDK's quit path to the native game.
 */
package com.obrilor.game;

import static com.obrilor.nativegame.NativeGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.obrilor.nativegame.GameStart;
import com.obrilor.nativegame.NativeGame;

import java.util.Arrays;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.ConnectionChangeReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication.Wrapper;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FirstGameTest {

	@Test
	public void launchShowsTheGameAndSetsEverythingUp() {
		FirstGame game = GameStart.launch().get();

		assertTrue(logged("UCGameSDK").stream().anyMatch(line -> line.startsWith("initSDK ")));
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isShown());
		ViewGroup content = game.findViewById(android.R.id.content);
		// The content view's last child is the one added most recently, so it draws above the
		// game's own view.
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof RelativeLayout);
		assertEquals(Arrays.asList("initialize com.obrilor.game.uc"), logged("MessageManager"));
		boolean netReceiver = false;
		// With |=, netReceiver becomes true once any registered receiver is a
		// ConnectionChangeReceiver filtering on CONNECTIVITY_ACTION, and no later receiver can
		// reset it.
		for (Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			netReceiver |= wrapper.broadcastReceiver instanceof ConnectionChangeReceiver
					&& wrapper.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
		}
		assertTrue(netReceiver);
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}

	@Test
	public void lifecycleReachesTheAnalytics() {
		ActivityController<FirstGame> controller = GameStart.launch();
		// launch() has already resumed the activity once, so the expected log is that first
		// onResume, then the onPause and onResume from this call.
		controller.pause().resume();

		// TalkingDataGA.sPlatformType starts at 0, so the expected "platform 1" means it was set
		// to 1 before the first onResume.
		String game = " com.obrilor.game.FirstGame platform 1";
		assertEquals(Arrays.asList("onResume" + game, "onPause" + game, "onResume" + game), logged("TalkingDataGA"));
	}

	@Test
	public void backKeyQuitsThroughTheSdk() {
		FirstGame game = GameStart.launch().get();

		assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// Idling runs anything the key handling posted to the main looper before the logs are
		// read.
		ShadowLooper.idleMainLooper();

		assertTrue(logged("UCGameSDK").contains("destoryFloatButton"));
		assertEquals(Arrays.asList("nativeonSdkQuitApp"), logged(NativeGame.TAG));
	}
}
