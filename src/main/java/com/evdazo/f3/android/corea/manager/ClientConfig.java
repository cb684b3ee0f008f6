package com.evdazo.f3.android.corea.manager;

/**
 * 客户端默认服务器配置
 */
public class ClientConfig {

	/** 模块服务器(不以"/"结尾, Constants 在其后拼接以"/"开头的路径) */
	public static String ModuleServer = "http://module.example";

	/** 未配置中央服务器时使用的公网地址 */
	public static String Global_ServerDomain = "http://global.example";
}
