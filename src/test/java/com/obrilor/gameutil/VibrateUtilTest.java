/*
 * Checks that VibrateUtil.performVibrate, called after the game has launched, runs the system
 * vibrator for 300 ms.
 */
package com.obrilor.gameutil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;

import com.obrilor.nativegame.GameStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VibrateUtilTest {

	@Test
	public void vibratesFor300Ms() {
		GameStart.launch();
		VibrateUtil.performVibrate();

		// ShadowVibrator records the duration of the last vibrate call.
		assertEquals(300, shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).getMilliseconds());
	}
}
