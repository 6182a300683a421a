/*
 * Drives SDKHelper's static calls against UCGameSDK and checks two logs: the SDK's own lines, and
 * the callbacks to the native game under NativeGame.TAG. Each callback carries a message, the
 * game's result code and the SDK's code. Every test starts from a launched FirstGame, and both log
 * helpers idle the main looper first so posted work has run. UCGameSDK keeps one shared instance,
 * and each answerNext call changes only its next answer, so tests set one right before the call it
 * targets.
 */
package com.obrilor.gameutil;

import static com.obrilor.nativegame.NativeGame.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;

import cn.uc.gamesdk.UCGameSDK;

import com.obrilor.game.FirstGame;
import com.obrilor.nativegame.GameStart;
import com.obrilor.nativegame.NativeGame;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {
	/**
	 * defaultSDK returns the single shared instance, so getSid and the answerNext calls here act
	 * on the SDK object the game talks to.
	 */
	private final UCGameSDK sdk = UCGameSDK.defaultSDK();
	private FirstGame game;

	@Before
	public void launch() {
		game = GameStart.launch().get();
	}

	/**
	 * Idles first so callbacks posted to the main looper are in the log before it is read.
	 */
	private static List<String> nativeCalls() {
		ShadowLooper.idleMainLooper();
		return logged(NativeGame.TAG);
	}

	/**
	 * Returns the newest UCGameSDK line; after launch there is always at least the init line.
	 */
	private static String lastSdkCall() {
		ShadowLooper.idleMainLooper();
		List<String> calls = logged("UCGameSDK");
		return calls.get(calls.size() - 1);
	}

	@Test
	public void loginShowsTheFloatButtonAndHandsTheSessionToTheGame() {
		SDKHelper.sdkDoLogin(SDKConstDefines.LOGIN_CHANNEL_SDK);

		// The button counts as shown only when it was created and asked to be visible; 100,50 is
		// the position it is placed at.
		assertEquals("float button shown true at 100,50", lastSdkCall());
		assertNotNull(sdk.getSid());
		assertEquals(Arrays.asList("nativeonLoginSuccess " + sdk.getSid()), nativeCalls());
	}

	@Test
	public void loginAskedBeforeInitRunsOnceInitSucceeds() {
		// Once this fresh SDKHelper exists, sdkDoLogin sends nothing to the game until this
		// helper's initSDK succeeds; the login request waits.
		SDKHelper helper = new SDKHelper(game, new SDKHandler(game), Cocos2dxGLSurfaceView.getInstance());
		SDKHelper.sdkDoLogin(SDKConstDefines.LOGIN_CHANNEL_SDK);
		assertEquals(Collections.emptyList(), nativeCalls());

		sdk.answerNextInit(-100);
		helper.initSDK();
		// An init answer of -100 reaches the game with code 1, and the waiting login still does
		// not run.
		assertEquals(Arrays.asList("nativeonInitSdk SDK初始化失败 1 -100"), nativeCalls());

		helper.initSDK();
		// The index is 1 because index 0 is the earlier init failure; the log keeps entries across
		// reads. The second init succeeds and runs the waiting login.
		assertEquals("nativeonLoginSuccess " + sdk.getSid(), nativeCalls().get(1));
	}

	@Test
	public void loginFailureReachesTheGame() {
		sdk.answerNextLogin(-2);
		SDKHelper.sdkDoLogin(SDKConstDefines.LOGIN_CHANNEL_SDK);

		// The SDK's -2 is reported with the game's login-failure code 1002 and the raw -2.
		assertEquals(Arrays.asList("nativeonLoginFailed 登陆失败 1002 -2"), nativeCalls());
	}

	@Test
	public void logoutIsToastedAndToldToTheGame() {
		SDKHelper.skdLoginOut();

		assertEquals("logout", lastSdkCall());
		assertEquals("账号退出...", ShadowToast.getTextOfLatestToast());
		// Logout answers 0 because init succeeded at launch; the game receives 3000 with it.
		assertEquals(Arrays.asList("nativeonSdkLoginout logout ok 3000 0"), nativeCalls());
	}

	@Test
	public void changeAccountSignsInAgainWithANewSession() {
		SDKHelper.sdkDoLogin(SDKConstDefines.LOGIN_CHANNEL_SDK);
		String first = nativeCalls().get(0);
		SDKHelper.sdkChangeAccount();
		ShadowLooper.idleMainLooper();

		// Each successful login numbers a new session, so the sid after the account change differs
		// from the first one.
		assertNotEquals(first, "nativeonLoginSuccess " + sdk.getSid());
		assertEquals(Arrays.asList(first, "nativeonLoginSuccess " + sdk.getSid()), nativeCalls());
	}

	@Test
	public void floatButtonIsHiddenAndShown() {
		SDKHelper.sdkDoLogin(SDKConstDefines.LOGIN_CHANNEL_SDK);
		SDKHelper.sdkShowOrHideSprite(false);
		// Hiding only marks the button as not shown; it stays created, so showing it again gives
		// true.
		assertEquals("float button shown false at 100,50", lastSdkCall());

		SDKHelper.sdkShowOrHideSprite(true);
		assertEquals("float button shown true at 100,50", lastSdkCall());
	}

	@Test
	public void enterPlatformDoesNothingOnThisChannel() {
		// The newest SDK line is compared before and after the call, to show that this channel
		// neither calls the SDK nor tells the game anything.
		String before = lastSdkCall();
		SDKHelper.sdkEnterPlatform();

		assertEquals(before, lastSdkCall());
		assertEquals(Collections.emptyList(), nativeCalls());
	}

	@Test
	public void roleReportReachesTheSdk() {
		HashMap<String, String> role = GameStart.role();
		// Reporting twice with the same map must still give the JSON below and leave the map as it
		// was, which the comparison with a fresh role() checks.
		SDKHelper.sdkCustomAction(1, role);
		SDKHelper.sdkCustomAction(1, role);

		// The keys are renamed on the way: role level becomes roleLevel, and server id and name
		// become zoneId and zoneName.
		assertEquals("submitExtendData loginGameRole {\"roleId\":\"7001\",\"roleName\":\"Hero\",\"roleLevel\":\"12\","
				+ "\"zoneId\":\"5\",\"zoneName\":\"Dawn\"}", lastSdkCall());
		assertEquals(GameStart.role(), role);
	}

	@Test
	public void purchaseLeftUnpaidIsToldToTheGame() {
		SDKHelper.sdkDoLogin(SDKConstDefines.LOGIN_CHANNEL_SDK);
		SDKHelper.sdkCustomAction(1, GameStart.role());
		// No answerNextPay was set, so the SDK answers -500, which reaches the game as 2005.
		SDKHelper.sdkPurchase(GameStart.purchase());

		// Amount 6.0 comes from the price "6". The server 2910 is in neither map. The custom info
		// joins the role's server id 5 and product id 101.
		assertEquals("pay amount=6.0 server=2910 role=7001/Hero grade=12 custom=serverID=5#goodsID=101"
				+ " continuous=false answers -500", lastSdkCall());
		assertEquals("nativeonPurchase 退出支付 2005 -500", nativeCalls().get(1));
	}

	@Test
	public void purchaseResultsMapToTheirCodes() {
		SDKHelper.sdkDoLogin(SDKConstDefines.LOGIN_CHANNEL_SDK);
		SDKHelper.sdkCustomAction(1, GameStart.role());
		// Each answerNextPay covers one payment. After the logout the sid is null, and the SDK
		// answers -11 whatever was set. The codes map as 0 to 2001, -1 to 2002 and -11 to 2004.
		sdk.answerNextPay(0);
		SDKHelper.sdkPurchase(GameStart.purchase());
		ShadowLooper.idleMainLooper();
		sdk.answerNextPay(-1);
		SDKHelper.sdkPurchase(GameStart.purchase());
		ShadowLooper.idleMainLooper();
		SDKHelper.skdLoginOut();
		SDKHelper.sdkPurchase(GameStart.purchase());

		// subList(1, 5) skips the login callback at index 0.
		assertEquals(Arrays.asList("nativeonPurchase 支付成功 2001 0", "nativeonPurchase 支付失败 2002 -1",
				"nativeonSdkLoginout logout ok 3000 0", "nativeonPurchase 支付失败 2004 -11"),
				nativeCalls().subList(1, 5));
	}

	@Test
	public void quitDialogOkQuitsAndCancelDoesNot() {
		// The negative button closes the dialog without telling the game; only the positive one
		// sends nativeonSdkQuitApp.
		SDKHelper.normalQuitApp();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(Collections.emptyList(), nativeCalls());

		SDKHelper.normalQuitApp();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(Arrays.asList("nativeonSdkQuitApp"), nativeCalls());
	}

	@Test
	public void channelInfoIsUc() {
		assertEquals(2, SDKHelper.sdkGetChannelID());
		assertEquals("UC", SDKHelper.sdkGetChannelName());
		assertEquals(1, SDKHelper.sdkGetLoginChannelType());
	}

	@Test
	public void restartSchedulesTheLauncherAndEndsTheProcess() {
		// A launcher intent for FirstGame must be scheduled 500 ms ahead, the activity finished
		// and the process killed. ShadowProcess only records the kill, so the test JVM keeps
		// running.
		SDKHelper.restartApplication();

		ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
		assertEquals(ShadowSystem.currentTimeMillis() + 500, alarm.getTriggerAtMs());
		Intent restart = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(FirstGame.class.getName(), restart.getComponent().getClassName());
		assertTrue(restart.hasCategory(Intent.CATEGORY_LAUNCHER));
		assertTrue(game.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
