/*
 * Holds the integer codes that label SDK notifications, grouped in blocks of 1000, with each event
 * numbered upward from its block's base.
 */
package com.obrilor.gameutil;

public class SDKNotifyCode 
{
	/**
	 * These fields are not final, so they are not compile-time constants and cannot serve as
	 * switch case labels. Reassigning a base later does not change the codes already derived from
	 * it.
	 */
	public static int SDK_NOTIFY_SDK = 0;      
	/**
	 * Derived codes are computed once at class initialisation: INIT is 0 + 1 = 1, the login codes
	 * run from 1001 to 1005, and the charge codes from 2001 to 2005.
	 */
	public static int SDK_NOTIFY_INIT = SDK_NOTIFY_SDK + 1;
	
	public static int SDK_NOTIFY_LOGIN				   = 1000 ;
	public static int SDK_NOTIFY_LOGIN_SUCCESS 		   = SDK_NOTIFY_LOGIN + 1 ;
	public static int SDK_NOTIFY_LOGIN_FAIL 	       = SDK_NOTIFY_LOGIN + 2 ;
	public static int SDK_NOTIFY_FORCE_RELOGIN         = SDK_NOTIFY_LOGIN + 3 ;
	public static int SDK_NOTIFY_FAIL_GETUSERINFO      = SDK_NOTIFY_LOGIN + 4 ;
	public static int SDK_NOTIFY_CLOSE_LOGIN		   = SDK_NOTIFY_LOGIN + 5 ;
	
	public static int SDK_NOTIFY_CHARGE				   = 2000 ;
	public static int SDK_NOTIFY_CHARGE_SUCCESS 	   = SDK_NOTIFY_CHARGE + 1 ;
	public static int SDK_NOTIFY_CHARGE_FAIL 		   = SDK_NOTIFY_CHARGE + 2 ;
	public static int SDK_NOTIFY_CHARGE_OVER 	       = SDK_NOTIFY_CHARGE + 3 ;
	public static int SDK_NOTIFY_CHARGE_NEEDLOGIN      = SDK_NOTIFY_CHARGE + 4 ;
	public static int SDK_NOTIFY_CHARGE_CLOSE		   = SDK_NOTIFY_CHARGE + 5 ;
	
	
	public static int SDK_NOTIFY_LOGOUT				   = 3000 ;
	
	
	public static int SDK_NOTIFY_ERROR				   = 5000 ;
}
