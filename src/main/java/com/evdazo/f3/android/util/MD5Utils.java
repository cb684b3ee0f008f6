/*
 * Builds a request signature: the lowercase hex MD5 of the parameters joined as key=value pairs in
 * key order.
 */
package com.evdazo.f3.android.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

	/**
	 * 参数按键名排序拼成 key=value&key=value 后取 MD5 (小写十六进制)
	 */
	public static String md5Signature(Map<String, String> params)
			throws NoSuchAlgorithmException {
		StringBuilder text = new StringBuilder();
		// Copying into a TreeMap sorts the keys, so the same pairs give the same signature
		// whatever the order of the given map. A null key makes the TreeMap throw, and a null
		// value is appended as the text null.
		for (Map.Entry<String, String> entry : new TreeMap<String, String>(
				params).entrySet()) {
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(entry.getKey()).append('=').append(entry.getValue());
		}
		byte[] digest = MessageDigest.getInstance("MD5").digest(
				text.toString().getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		// b & 0xff gives a value from 0 to 255, so each byte yields exactly two digits (-1 gives
		// ff, 10 gives 0a), and the 16 digest bytes make 32 characters.
		for (byte b : digest) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
