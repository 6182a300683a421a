package cn.uc.gamesdk.info;

/** Stand-in for the UC channel SDK: two feature switches handed in at init. */
public class FeatureSwitch {
	private final boolean mFirst;
	private final boolean mSecond;

	public FeatureSwitch(boolean first, boolean second) {
		mFirst = first;
		mSecond = second;
	}

	@Override
	public String toString() {
		return mFirst + "/" + mSecond;
	}
}
