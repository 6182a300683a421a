/*
 * Each ShadowLooper.idleMainLooper call runs the work queued on the main looper so far, so the
 * callbacks that one step posts come out before the next step begins.
 */
package com.obrilor.nativegame;

import android.content.Intent;
import android.view.KeyEvent;

import com.obrilor.game.FirstGame;
import com.obrilor.gameutil.SDKConstDefines;
import com.obrilor.gameutil.SDKHelper;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (mvn -q test -Dtest=GameStart): launches FirstGame as the launcher does, then plays
 * the native game's part: login, role report, purchase, back key. The log, the native
 * callbacks among it, goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	public static ActivityController<FirstGame> launch() {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		launcher.setClassName("com.obrilor.game.uc", FirstGame.class.getName());
		return Robolectric.buildActivity(FirstGame.class, launcher).setup();
	}

	public static HashMap<String, String> role() {
		HashMap<String, String> role = new HashMap<String, String>();
		role.put(SDKConstDefines.SDK_KEY_GAME_ROLEID, "7001");
		role.put(SDKConstDefines.SDK_KEY_GAME_ROLENAME, "Hero");
		role.put(SDKConstDefines.SDK_KEY_GAME_ROLELV, "12");
		role.put(SDKConstDefines.SDK_KEY_GAME_SERVERID, "5");
		role.put(SDKConstDefines.SDK_KEY_GAME_SERVERNAME, "Dawn");
		return role;
	}

	public static HashMap<String, String> purchase() {
		HashMap<String, String> purchase = new HashMap<String, String>();
		purchase.put(SDKConstDefines.SDK_KEY_PURCHASE_PRICE, "6");
		purchase.put(SDKConstDefines.SDK_KEY_PURCHASE_PRODUCTID, "101");
		return purchase;
	}

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		FirstGame game = launch().get();
		SDKHelper.sdkDoLogin(SDKConstDefines.LOGIN_CHANNEL_SDK);
		ShadowLooper.idleMainLooper();
		SDKHelper.sdkCustomAction(1, role());
		SDKHelper.sdkPurchase(purchase());
		ShadowLooper.idleMainLooper();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}
}
