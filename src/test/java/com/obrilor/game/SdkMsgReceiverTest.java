/*
 * Sends push broadcasts and checks what reaches the native game. A 10001 payload that arrives
 * before any client id is held back. The first 10002 client id is reported and then releases that
 * payload, once. The second client id is reported alone.
 */
package com.obrilor.game;

import static com.obrilor.nativegame.NativeGame.logged;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.obrilor.nativegame.NativeGame;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SdkMsgReceiverTest {
	private final Context app = RuntimeEnvironment.getApplication();

	private Intent push(int action) {
		// Every push uses the same intent action; the int extra "action" tells the kinds apart,
		// 10001 for a payload and 10002 for a client id.
		return new Intent("com.igexin.sdk.action.obrilor").putExtra("action", action);
	}

	@Test
	public void clientIdIsReportedThenTheWaitingPayloadOnce() {
		app.sendBroadcast(push(10001).putExtra("payload", "gift".getBytes()));
		app.sendBroadcast(push(10002).putExtra("clientid", "cid-1"));
		app.sendBroadcast(push(10002).putExtra("clientid", "cid-2"));
		ShadowLooper.idleMainLooper();

		assertEquals(Arrays.asList("pushReport cid-1", "pushTypeReport gift", "pushReport cid-2"), logged(NativeGame.TAG));
	}
}
