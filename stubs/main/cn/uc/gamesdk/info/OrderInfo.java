package cn.uc.gamesdk.info;

/** Stand-in for the UC channel SDK: the order of a payment that went through. */
public class OrderInfo {
	private final String mOrderId;
	private final float mOrderAmount;

	public OrderInfo(String orderId, float orderAmount) {
		mOrderId = orderId;
		mOrderAmount = orderAmount;
	}

	public String getOrderId() {
		return mOrderId;
	}

	public float getOrderAmount() {
		return mOrderAmount;
	}

	public int getPayWay() {
		return 0;
	}

	public String getPayWayName() {
		return "stand-in";
	}
}
