/*
 * Connects the game's SDKHelper interface to the UC game SDK for setup, login, logout, account
 * switching, payment, role reporting, the floating button and exit. UC callback listeners receive
 * the results, which are passed to native code through SDKHelper's static sdkCallNative_ methods.
 * mInit and mInitNeedLogin tie setup to login: a login asked for before setup finishes, or one
 * that reports the SDK as not initialized, sets the flag, and the setup success callback then
 * starts the login. Role data stored by sdkCustomAction is read later by sdkPurchase, so a role
 * should be reported before paying.
 */
package com.obrilor.sdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.obrilor.gameutil.SDKHelper;
import com.obrilor.gameutil.SDKNotifyCode;
import com.obrilor.gameutil.SDKUserInfo;

import java.util.HashMap;

import org.json.JSONObject;

public class SDKImp implements SDKHelper.ObrilorSDKImp{
	private Activity		mContext = null; 		// SDK Context
	private SDKHelper		mSDKHelper = null; 		// 普通渠道接口实现
	
	/**
	 * Set only by the first successful init callback, and cleared by the constructor or by a login
	 * that reports -10; sdkDoLogin logs in only while it is true.
	 */
	private boolean			mInit = false;			// SDK是否初始化完成
	/**
	 * Set when a login is requested before init finishes; the init success callback reads it to
	 * start that login.
	 */
	private boolean			mInitNeedLogin  = false;// 初始化完成后是否需要登录
	
	/**
	 * Shared by sdkDoLogin and sdkChangeAccount, so both report login results the same way.
	 */
	private UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
		@Override
		public void callback(int code, String msg) {
			 if(code == 0) {// 登录成功
				 // The float button is created and then shown; both steps are posted through
				 // runOnUiThread in that order, before native code hears of the login.
				 ucSdkFloatButton();
				 
				 // 设置SDK精灵
				 sdkShowOrHideSprite(true);
				 
				 //将sdk提供的相关数据封装到SDKUserInfo中传入回调
				 // 游戏回调
				 SDKUserInfo userInfo = SDKHelper.getUserInfo();
				 // The session ID is read from the UC SDK after login and stored in the shared
				 // user info object that is handed to native code.
				 userInfo.setUserSessionID(UCGameSDK.defaultSDK().getSid());
				 Log.e("login", "login success");
				 SDKHelper.sdkCallNative_onLoginSuccess(userInfo);
			 } else if(code == -10) {// SDK未初始化
				 // Clearing mInit and marking a login as pending makes the init callback retry the
				 // login once init succeeds.
				 mInit = false;
				 mInitNeedLogin = true;
				 initSDK();
			 } else if(code == -600) {// 指登录动作退出
				 Log.e("login", "login exit");
			 }
			 else {// 登录失败
				 Log.e("login", "login failed");
				 SDKHelper.sdkCallNative_onLoginFailed("登陆失败",SDKNotifyCode.SDK_NOTIFY_LOGIN_FAIL,code);
			 }
		}
	};

	// SDK登陆时游戏相关数据
	private HashMap<String, String> mGameUserInfo = new HashMap<String, String>();
	
	// SDK支付结果回调
	private UCCallbackListener<OrderInfo> payResultListener = new UCCallbackListener<OrderInfo>() {
		@Override
		public void callback(int statuscode, OrderInfo orderInfo) {
			// A success is forwarded only when orderInfo is non-null; a null order sends nothing
			// to native code.
			if(statuscode == 0) {
				// 支付成功
				if(orderInfo != null) {
					orderInfo.getOrderId();// 订单号
					orderInfo.getOrderAmount();// 订单金额
					orderInfo.getPayWay();// 支付方式编码
					orderInfo.getPayWayName();// 支付方式描述
					
					SDKHelper.sdkCallNative_onPurchase("支付成功",SDKNotifyCode.SDK_NOTIFY_CHARGE_SUCCESS,statuscode);
				}
			} else if(statuscode == -500) {
				// 用户退出支付
				SDKHelper.sdkCallNative_onPurchase("退出支付",SDKNotifyCode.SDK_NOTIFY_CHARGE_CLOSE,statuscode);
			} else if(statuscode == -11) {
				// 没有登录
				SDKHelper.sdkCallNative_onPurchase("支付失败",SDKNotifyCode.SDK_NOTIFY_CHARGE_NEEDLOGIN,statuscode);
			} else {
				// Any other status, including unknown codes, is reported as a plain charge failure
				// with the raw code attached.
				SDKHelper.sdkCallNative_onPurchase("支付失败",SDKNotifyCode.SDK_NOTIFY_CHARGE_FAIL,statuscode);
			}	
			return;
		}
	};

	/**
	 * 创建SDK实现
	 * 
	 * @param context
	 *            传入的Activity
	 * @param sdkHelper
	 */
	public SDKImp(Activity context, SDKHelper sdkHelper) {
		// 保存
		mContext = context; // SDK Context
		mSDKHelper = sdkHelper; // 普通渠道接口实现
		mInit = false;
	}
	
	/**
	 * 初始化SDK，SDK初始化完成后，需要发生回调 
	 */
	@Override
	public void initSDK() {
		Log.e("initSDK", "initsdk BEGIN");
		// The logout listener is registered before UC init is called, so it is set even when init
		// later fails.
		initLogoutLis();
		try {
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(UCSdkConfig.cpId);
			gpi.setGameId(UCSdkConfig.gameId);
			gpi.setServerId(UCSdkConfig.serverId);
			gpi.setFeatureSwitch(new FeatureSwitch(true, false));
			
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.PORTRAIT);
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			UCGameSDK.defaultSDK().initSDK(mContext,
										   UCLogLevel.DEBUG, // 设置SDK日志输出级别
										   UCSdkConfig.debugMode,// 是否处于调试模式下
										   gpi,
										   new UCCallbackListener<String>() {
												@Override
												public void callback(int code, String msg) {
													switch (code) {
														// 初始化
														case 0:// SDK初始化成功
															Log.e("initSDK", "initsdk SUCCESS");
															// Because of this guard, only the first success
															// callback sets mInit and starts a pending login;
															// later success callbacks only log.
															if (!mInit) {
																mInit = true;
																if (mInitNeedLogin)
																	sdkDoLogin(0);
															}
															break;
														// Any code but 0 is a failure and reaches native
														// through onInitSdk; -100 is logged first.
														case -100:// SDK初始化失败
															Log.e("initSDK", "initsdk fail");
														default:
															SDKHelper.sdkCallNative_onInitSdk("SDK初始化失败", SDKNotifyCode.SDK_NOTIFY_INIT,
																	code);
															break;
													}
												}
											});	
		} catch (UCCallbackListenerNullException e) {
			// UCCallbackListener can not be null.
			e.printStackTrace();
		} catch (Exception e) {
			// Setup exceptions are only printed, so native code gets no init result in that case.
			e.printStackTrace();
		}
	}

	private void initLogoutLis(){
		try {
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UCCallbackListener<String>(){
				@Override
				public void callback(int statuscode, String arg1) {
					// Every logout notice except status -10 shows a toast; nothing is sent to
					// native code from this listener.
					if(statuscode != -10){
						Toast.makeText(mContext, "账号退出...", 5).show();
					}
				}
			});
		} catch (UCCallbackListenerNullException e) {
		}
	}
	
	/**
	 * 进行用户登录，SDK需要在初始化成功后，发起回调，再次进行登录动作。
	 */
	@Override
	public void sdkDoLogin(int iType) {
		// SDK登录动作应在初始化成功后
		if(mInit){
			Log.e("initSDK", "sdklogin BEGIN");
			try {
				UCGameSDK.defaultSDK().login(mContext, loginCallbackListener);
			} catch (UCCallbackListenerNullException e) {
				// UCCallbackListener can not be null.
				e.printStackTrace();
			}
		} else{
			// Before init, the request is only recorded; the init success callback calls
			// sdkDoLogin again with the flag set.
			mInitNeedLogin = true;
		}
	}

	/**
	 * Creates the UC float button on the UI thread; its callback only logs the status and data.
	 */
	private void ucSdkFloatButton(){
		// 登录成功后创建悬浮按钮
		mContext.runOnUiThread(
				new Runnable(){
					@Override
					public void run() {
						try {
							UCGameSDK.defaultSDK().createFloatButton(mContext, new UCCallbackListener<String>(){
								@Override
								public void callback(int statuscode, String data) {
									Log.e("SelectServerActivity`floatButton Callback", "statusCode == "+statuscode+"  data == "+data);
								}
							});
						} catch (UCCallbackListenerNullException e) {
							// UCCallbackListener can not be null.
							e.printStackTrace();
						} catch (UCFloatButtonCreateException e) {
							// can not create float button.
							e.printStackTrace();
						}
					}
				}
			);
	}
	
	/**
	 * 登出功能
	 */
	@Override
	public void sdkLoginOut() {
		try {
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException e) {
			
		}
		// Native code is told the logout succeeded with code 0 even when logout throws, because
		// that exception is caught and ignored.
		SDKHelper.sdkCallNative_onLoginout("logout ok",SDKNotifyCode.SDK_NOTIFY_LOGOUT,0);
	}
	
	/**
	 * 切换用户
	 */
	@Override
	public void sdkChangeAccount() {
		//首先调用登出方法
		try {
			// Logout and login share one try block, so a logout exception skips the new login; the
			// result comes back through loginCallbackListener, and no logout notice goes to native
			// code.
			UCGameSDK.defaultSDK().logout();
		UCGameSDK.defaultSDK().login(mContext, loginCallbackListener);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
	
	/**
     * 退出之前调用退出
     */
	@Override
	public void sdkQuitApp() {
		// UC decides whether the app exits: only code -702 destroys the float button and tells
		// native code to quit, while -703 and every other code do nothing.
		UCGameSDK.defaultSDK().exitSDK(mContext, new UCCallbackListener<String>() {

			@Override
			public void callback(int code, String arg1) {
				if(-703 == code);
				else if(-702 == code){
					Log.e("UCGameSDK", "退出SDK");
					UCGameSDK.defaultSDK().destoryFloatButton(mContext);
					SDKHelper.sdkCallNative_onQuitApp();
				}
			}
		});
	}

	
	/**
	 * This lifecycle hook and the ones that follow do nothing for this channel.
	 */
	@Override
	public void sdkOnStart() {
		
	}

	@Override
	public void sdkOnPause() {
	}

	@Override
	public void sdkOnDestroy() {
	}

	@Override
	public void sdkOnResume() {
		
	}

	@Override
	public void sdkOnStop() {
		
	}
	
	@Override
	public void sdkExtraProcess(Intent data) {
		
	}

	/**
	 * SDK 用户信息通知
	 */
	@Override
	public void sdkCustomAction(int iType, HashMap<String,String> mData) {
		
		// Only type 1 is handled: the role data replaces the stored map and is submitted to UC as
		// loginGameRole; other types are ignored.
		if (iType == 1){
			
			//1代表在开始游戏的时候报角色信息 
			mGameUserInfo.clear();
			// Copies the caller's map into this object's own, which later purchases read role data
			// from; the caller's maps are left as they are.
			mGameUserInfo.putAll(mData);
			
			// Any failure while building or submitting the JSON is swallowed, but the stored map
			// has already been updated, so purchases still see the new role.
			try {
	            // 提交角色及游戏服务器相关信息
	            JSONObject jsonExData = new JSONObject();
	            jsonExData.put("roleId", mGameUserInfo.get("SDK_GAME_ROLEID"));
	            jsonExData.put("roleName", mGameUserInfo.get("SDK_GAME_ROLENAME"));
	            jsonExData.put("roleLevel", mGameUserInfo.get("SDK_GAME_ROLELV"));
	            // The game server ID and name are sent in UC's zone fields.
	            jsonExData.put("zoneId", mGameUserInfo.get("SDK_GAME_SERVERID")); //游戏服务器ID
	            jsonExData.put("zoneName", mGameUserInfo.get("SDK_GAME_SERVERNAME")); //游戏服务器名称
	            UCGameSDK.defaultSDK().submitExtendData("loginGameRole", jsonExData);
	        } catch (Exception e) {
	        }
		}
	}
	
    /**
     * 充值时发送SDK支持的支付参数，包括金额、角色信息及透传数据
     */
	@Override
	public void sdkPurchase(HashMap<String, String> mData) {
		PaymentInfo  payInfo = new PaymentInfo();
		
		payInfo.setAllowContinuousPay(false);//不允许连续支付
		
		String strAmount = mData.get("SDK_PURCHASE_PRICE");
		Log.e("uc", String.valueOf(strAmount));
		// A missing price makes Float.parseFloat throw NullPointerException and a non-numeric one
		// throws NumberFormatException, so pay is never reached; for example "6" becomes 6.0.
		payInfo.setAmount(Float.parseFloat(strAmount));
		payInfo.setServerId(UCSdkConfig.serverId);
		//请确保玩家点位透传信息正确
		String strRoleId = mGameUserInfo.get("SDK_GAME_ROLEID");
		// The role fields come from the last type 1 sdkCustomAction; if no role was reported they
		// are null, and the log prints "null".
		Log.e("uc", String.valueOf(strRoleId));
		payInfo.setRoleId(strRoleId); 				// 当前登录角色的ID
		String strRoleName = mGameUserInfo.get("SDK_GAME_ROLENAME");
		Log.e("uc", String.valueOf(strRoleName));
		payInfo.setRoleName(strRoleName); 			// 当前登录角色的角色名称
		String strRoleLv = mGameUserInfo.get("SDK_GAME_ROLELV");
		Log.e("uc", String.valueOf(strRoleLv));
		payInfo.setGrade(strRoleLv); 				// 当前登录角色的等级
		
		//透传数据：服务器ID和商品ID用#隔开
		String strCustom = "serverID="+mGameUserInfo.get("SDK_GAME_SERVERID")+"#goodsID="+mData.get("SDK_PURCHASE_PRODUCTID");
		// Server and product are joined with '#': server 5 and product 101 give
		// "serverID=5#goodsID=101", and a missing value appears as "null".
		Log.e("uc", strCustom);
		payInfo.setCustomInfo(strCustom);
		try {
			// The result arrives later at payResultListener, which maps UC status codes to native
			// notify codes.
			UCGameSDK.defaultSDK().pay(mContext, payInfo, payResultListener);
		} catch (UCCallbackListenerNullException e) {
			// UCCallbackListener can not be null.
		}
	}
	
	@Override
	public void sdkShowOrHideSprite(boolean bShow) {
		// Both branches post the same showFloatButton call at position 100, 50 to the UI thread;
		// they differ only in the visibility flag.
		if (bShow) {
			//显示浮动按钮
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						UCGameSDK.defaultSDK().showFloatButton(mContext, 100, 50, true);
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
					}
				}
			});
		} else {
			//隐藏浮动按钮
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						UCGameSDK.defaultSDK().showFloatButton(mContext, 100, 50, false);
					} catch (UCCallbackListenerNullException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Opening the platform center does nothing for this channel.
	 */
	@Override
	public void sdkEnterPlatform() {
		// UC 不实现
	}
	
}
