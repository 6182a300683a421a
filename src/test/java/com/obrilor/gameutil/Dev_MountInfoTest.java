/*
 * Registers made-up StatFs figures for both mounts and checks that Dev_MountInfo, used through
 * IDev, reports each mount's path, total bytes and available bytes.
 */
package com.obrilor.gameutil;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class Dev_MountInfoTest {

	@Test
	public void internalAndExternalMountsAreMeasured() {
		// registerStats takes block counts in the order total, free, available. Sizes come back
		// multiplied by BLOCK_SIZE, so 100 total blocks give 100 × BLOCK_SIZE bytes.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 30);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 900, 600, 500);
		IDev dev = new Dev_MountInfo();

		Dev_MountInfo.DevInfo internal = dev.getInternalInfo();
		assertEquals(Environment.getDataDirectory().getPath(), internal.getPath());
		assertEquals(100L * ShadowStatFs.BLOCK_SIZE, internal.getTotalSize());
		// The expected 30 is the available count; the free count of 40 is not what getFreeSize
		// reports.
		assertEquals(30L * ShadowStatFs.BLOCK_SIZE, internal.getFreeSize());
		Dev_MountInfo.DevInfo external = dev.getExternalInfo();
		assertEquals(Environment.getExternalStorageDirectory().getPath(), external.getPath());
		assertEquals(900L * ShadowStatFs.BLOCK_SIZE, external.getTotalSize());
		assertEquals(500L * ShadowStatFs.BLOCK_SIZE, external.getFreeSize());
	}
}
