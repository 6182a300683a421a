/*
 * Handles push broadcasts by the integer "action" extra: 10001 keeps the payload text, 10002
 * reports the client id and then any kept payload to native code, and 10006 and 10004 are only
 * logged.
 */
package com.obrilor.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obrilor.gameutil.GamePushMethod;

public class SdkMsgReceiver extends BroadcastReceiver {
	/**
	 * Static so that a payload from one broadcast is still here when a later 10002 broadcast
	 * arrives; empty means nothing is pending.
	 */
	private static String mPushType = "";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		Log.d("SdkMsgReceiver", "onReceive() action=" + bundle.getInt("action"));
		
		switch (bundle.getInt("action")) {
		case 10001:
			// 获取透传数据
			byte[] payload = bundle.getByteArray("payload");

			if (payload != null) {
				// Decoded with the platform default charset.
				String data = new String(payload);

				Log.d("SdkMsgReceiver", "Got Payload:" + data);
				mPushType = data;
				Log.d("SdkMsgReceiver", "push type:" + mPushType);
			}

			String cid = bundle.getString("clientid");
			Log.d("SdkMsgReceiver", "appid:" + cid);
			

			break;

		case 10002:
			// 获取ClientID(CID)
			String clientid = bundle.getString("clientid");
			Log.d("SdkMsgReceiver", "clientid:" + clientid);

			// 调用server_api中的方法PushReport来上报push ID
			try{
				GamePushMethod.getInstance().PushReport(clientid);
				Log.d("SdkMsgReceiver", "mPushType:" + mPushType);
				// Sent once, then cleared; if PushReport throws UnsatisfiedLinkError first, this
				// is skipped and mPushType stays for the next 10002.
				if(!mPushType.isEmpty()){
					GamePushMethod.getInstance().PushTypeReport(mPushType);
					mPushType = "";
				}
			}catch(UnsatisfiedLinkError e)
			{
				// Thrown when the native methods are not linked; the broadcast still finishes
				// normally.
				Log.d("SdkMsgReceiver", "pushReport error" + e);
			}
			
			break;

		case 10006:
			// 第三方回执
			String appid = bundle.getString("appid");
			String taskid = bundle.getString("taskid");
			String actionid = bundle.getString("actionid");
			String result = bundle.getString("result");
			long timestamp = bundle.getLong("timestamp");

			Log.d("SdkMsgReceiver", "appid:" + appid);
			Log.d("SdkMsgReceiver", "taskid:" + taskid);
			Log.d("SdkMsgReceiver", "actionid:" + actionid);
			Log.d("SdkMsgReceiver", "result:" + result);
			Log.d("SdkMsgReceiver", "timestamp:" + timestamp);
			break;

		case 10004:
			// 绑定手机号状态
			String cell = bundle.getString("cell");

			Log.d("SdkMsgReceiver", "BIND_CELL_STATUS:" + cell);
			break;

		default:
			break;
		}
	}
}
