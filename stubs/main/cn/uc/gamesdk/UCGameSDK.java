package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import org.json.JSONObject;

/**
 * Stand-in for the UC channel SDK's sign-in and billing service. It logs what it is told and keeps
 * the session and the float button's state. Payment answers unpaid (-500); only a test's own call
 * to answerNextPay, answerNextLogin or answerNextInit makes the next answer another one.
 */
public class UCGameSDK {
	private static final String TAG = "UCGameSDK";
	private static UCGameSDK mInstance = null;

	private boolean mInit = false;
	private int mSessions = 0;
	private String mSid = null;
	private boolean mFloatButton = false;
	private boolean mFloatButtonShown = false;
	private UCCallbackListener<String> mLogoutListener = null;
	private int mNextInitCode = 0;
	private int mNextLoginCode = 0;
	private int mNextPayCode = -500;

	public static UCGameSDK defaultSDK() {
		if (mInstance == null) {
			mInstance = new UCGameSDK();
		}
		return mInstance;
	}

	private static void checkListener(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	public void setOrientation(UCOrientation orientation) {
		Log.d(TAG, "setOrientation " + orientation);
	}

	public void setLoginUISwitch(UCLoginFaceType type) {
		Log.d(TAG, "setLoginUISwitch " + type);
	}

	public void initSDK(Context context, UCLogLevel level, boolean debugMode, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		checkListener(listener);
		int code = mNextInitCode;
		mNextInitCode = 0;
		mInit = code == 0;
		Log.d(TAG, "initSDK " + info + " log " + level + " debug " + debugMode + " answers " + code);
		listener.callback(code, "init");
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		checkListener(listener);
		mLogoutListener = listener;
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		checkListener(listener);
		int code = mInit ? mNextLoginCode : -10;
		mNextLoginCode = 0;
		if (code == 0) {
			mSessions++;
			mSid = "session-" + mSessions;
		}
		Log.d(TAG, "login " + code + " sid " + mSid);
		listener.callback(code, mSid);
	}

	public String getSid() {
		return mSid;
	}

	public void logout() throws UCCallbackListenerNullException {
		checkListener(mLogoutListener);
		mSid = null;
		Log.d(TAG, "logout");
		mLogoutListener.callback(mInit ? 0 : -10, "logout");
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		checkListener(listener);
		mFloatButton = true;
		Log.d(TAG, "createFloatButton");
	}

	public void showFloatButton(Activity activity, int x, int y, boolean visible) throws UCCallbackListenerNullException {
		mFloatButtonShown = mFloatButton && visible;
		Log.d(TAG, "float button shown " + mFloatButtonShown + " at " + x + "," + y);
	}

	public void destoryFloatButton(Activity activity) {
		mFloatButton = false;
		mFloatButtonShown = false;
		Log.d(TAG, "destoryFloatButton");
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.d(TAG, "submitExtendData " + type + " " + data);
	}

	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		checkListener(listener);
		int code = mSid == null ? -11 : mNextPayCode;
		mNextPayCode = -500;
		Log.d(TAG, "pay " + info + " answers " + code);
		listener.callback(code, code == 0 ? new OrderInfo(mSid + "-order", info.getAmount()) : null);
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		Log.d(TAG, "exitSDK");
		listener.callback(-702, "exit");
	}

	/** For tests only: the next init answers code (-100 is a failure) instead of succeeding. */
	public void answerNextInit(int code) {
		mNextInitCode = code;
	}

	/** For tests only: the next login answers code instead of signing in. */
	public void answerNextLogin(int code) {
		mNextLoginCode = code;
	}

	/** For tests only: the next payment answers code (0 is paid) instead of -500. */
	public void answerNextPay(int code) {
		mNextPayCode = code;
	}
}
