package com.obrilor.game.uc;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
