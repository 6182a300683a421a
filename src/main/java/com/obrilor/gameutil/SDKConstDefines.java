/*
 * Shared constants: two login channel codes and string keys for purchase and game-role data.
 */
package com.obrilor.gameutil;

public class SDKConstDefines {
	/**
	 * The values 0 and 1 tell the normal login channel apart from the SDK channel.
	 */
	public static final int LOGIN_CHANNEL_NORMAL = 0x00000000;
	public static final int LOGIN_CHANNEL_SDK = 0x00000001;
	
	
	/**
	 * Each key string is its constant name without "KEY_", e.g. SDK_KEY_PURCHASE_PRICE holds
	 * "SDK_PURCHASE_PRICE"; code matching on the string breaks if a value changes.
	 */
	public static final String SDK_KEY_PURCHASE_PRODUCTID = "SDK_PURCHASE_PRODUCTID";
	public static final String SDK_KEY_PURCHASE_PRODUCTNAME = "SDK_PURCHASE_PRODUCTNAME";
	public static final String SDK_KEY_PURCHASE_PRICE = "SDK_PURCHASE_PRICE";
	public static final String SDK_KEY_PURCHASE_CUSTOMPARAM1 = "SDK_PURCHASE_CUSTOMPARAM1";
	public static final String SDK_KEY_PURCHASE_CUSTOMPARAM2 = "SDK_PURCHASE_CUSTOMPARAM2";
	public static final String SDK_KEY_PURCHASE_EXTRAINFO = "SDK_PURCHASE_EXTRAINFO";
	
	
	/**
	 * Role and server keys follow the same naming rule.
	 */
	public static final String SDK_KEY_GAME_ROLENAME = "SDK_GAME_ROLENAME";
	public static final String SDK_KEY_GAME_ROLEID = "SDK_GAME_ROLEID";
	public static final String SDK_KEY_GAME_ROLELV = "SDK_GAME_ROLELV";
	public static final String SDK_KEY_GAME_SERVERNAME = "SDK_GAME_SERVERNAME";
	public static final String SDK_KEY_GAME_SERVERID = "SDK_GAME_SERVERID";
	public static final String SDK_KEY_GAME_VIPLEVEL = "SDK_GAME_VIPLEVEL";
	public static final String SDK_KEY_GAME_LASTMONEY = "SDK_GAME_LASTMONEY";
	public static final String SDK_KEY_GAME_LEGEND = "SDK_GAME_LEGEND";
}
