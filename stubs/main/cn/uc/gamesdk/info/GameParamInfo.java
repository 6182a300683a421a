package cn.uc.gamesdk.info;

/** Stand-in for the UC channel SDK: the game's ids handed in at init. */
public class GameParamInfo {
	private int mCpId;
	private int mGameId;
	private int mServerId;
	private FeatureSwitch mFeatureSwitch;

	public void setCpId(int cpId) {
		mCpId = cpId;
	}

	public void setGameId(int gameId) {
		mGameId = gameId;
	}

	public void setServerId(int serverId) {
		mServerId = serverId;
	}

	public void setFeatureSwitch(FeatureSwitch featureSwitch) {
		mFeatureSwitch = featureSwitch;
	}

	@Override
	public String toString() {
		return "cpId=" + mCpId + " gameId=" + mGameId + " serverId=" + mServerId + " features=" + mFeatureSwitch;
	}
}
