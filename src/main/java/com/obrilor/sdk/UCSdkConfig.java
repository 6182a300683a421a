package com.obrilor.sdk;

/**
 * SDK必填参数设置
 */
public class UCSdkConfig {
	
    public static int cpId = 0;// 由合作商提供给游戏方
    public static int gameId = 0; // 由合作商提供给游戏方
    /**
     * Sent in GameParamInfo and every PaymentInfo; must stay non-negative.
     */
    public static int serverId = 2910; // 由合作商提供游戏方自身的区服 不能为负数

	/**
     * 调试模式，生产环境下必须设为false
     */
    public static boolean debugMode = false;
}
