package cn.uc.gamesdk;

/** Stand-in for the UC channel SDK's setting of the same name. */
public enum UCOrientation {
	PORTRAIT
}
