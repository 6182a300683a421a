/*
 * Lazily created singleton whose two public methods pass the push client id and the push type
 * straight to native code.
 */
package com.obrilor.gameutil;

public class GamePushMethod {
	
	static GamePushMethod m_Instance = null;
	
	public static GamePushMethod getInstance(){
		if(m_Instance == null){
			m_Instance = new GamePushMethod();
		}
		return m_Instance;
	}
	
	public void PushReport(String pushid)
	{
		pushReport(pushid);
	}
	
	private native void pushReport(String clientid);
	
	public void PushTypeReport(String pushType)
	{
		pushTypeReport(pushType);
	}
	
	private native void pushTypeReport(String pushType);
	
}
