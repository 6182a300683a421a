/*
 * Holds the fields of one payment request; only the amount can be read back, and toString prints
 * them all.
 */
package cn.uc.gamesdk.info;

/** Stand-in for the UC channel SDK: what one payment asks for. */
public class PaymentInfo {
	private boolean mAllowContinuousPay;
	private float mAmount;
	private int mServerId;
	private String mRoleId;
	private String mRoleName;
	private String mGrade;
	private String mCustomInfo;

	public void setAllowContinuousPay(boolean allow) {
		mAllowContinuousPay = allow;
	}

	public void setAmount(float amount) {
		mAmount = amount;
	}

	public float getAmount() {
		return mAmount;
	}

	public void setServerId(int serverId) {
		mServerId = serverId;
	}

	public void setRoleId(String roleId) {
		mRoleId = roleId;
	}

	public void setRoleName(String roleName) {
		mRoleName = roleName;
	}

	public void setGrade(String grade) {
		mGrade = grade;
	}

	public void setCustomInfo(String customInfo) {
		mCustomInfo = customInfo;
	}

	@Override
	public String toString() {
		return "amount=" + mAmount + " server=" + mServerId + " role=" + mRoleId + "/" + mRoleName + " grade=" + mGrade
				+ " custom=" + mCustomInfo + " continuous=" + mAllowContinuousPay;
	}
}
