/*
 * Reads storage sizes for the data directory and the external storage directory. Each getter
 * builds a new DevInfo that queries StatFs once, so its numbers are a snapshot taken at that call
 * and are not refreshed later.
 */
package com.obrilor.gameutil;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Storage details of the internal mount (the data directory) and the external one.
 */
public class Dev_MountInfo implements IDev {

	public static class DevInfo {
		private final String mPath;
		private final long mTotalSize;
		private final long mFreeSize;

		DevInfo(File mount) {
			StatFs stat = new StatFs(mount.getPath());
			mPath = mount.getPath();
			mTotalSize = stat.getTotalBytes();
			// This counts the blocks open to apps, not every free block. When StatFs reports 40
			// free and 30 available blocks, the result is 30 blocks' worth of bytes.
			mFreeSize = stat.getAvailableBytes();
		}

		public String getPath() {
			return mPath;
		}

		public long getTotalSize() {
			return mTotalSize;
		}

		public long getFreeSize() {
			return mFreeSize;
		}
	}

	@Override
	public DevInfo getInternalInfo() {
		return new DevInfo(Environment.getDataDirectory());
	}

	@Override
	public DevInfo getExternalInfo() {
		return new DevInfo(Environment.getExternalStorageDirectory());
	}
}
