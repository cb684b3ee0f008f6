/*
 * Encrypts data with an RSA public key given as Base64 X.509 text. It cuts the input into PKCS#1
 * chunks and joins the encrypted blocks in order.
 */
package com.evdazo.f3.android.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

	/** 1024 位密钥 PKCS#1 填充时每块明文的上限 */
	private static final int MAX_ENCRYPT_BLOCK = 117;

	/**
	 * 用 Base64 编码的 X.509 公钥分块加密
	 */
	public static byte[] encryptByPublicKey(byte[] data, String publicKey)
			throws Exception {
		byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
				new X509EncodedKeySpec(keyBytes));
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each chunk of up to 117 bytes becomes one block of the key's modulus size. With a
		// 1024-bit key, 200 bytes split into 117 and 83 and give 256 bytes. Empty data gives an
		// empty array, and a key that cannot be decoded makes the call throw.
		for (int offset = 0; offset < data.length; offset += MAX_ENCRYPT_BLOCK) {
			out.write(cipher.doFinal(data, offset,
					Math.min(MAX_ENCRYPT_BLOCK, data.length - offset)));
		}
		return out.toByteArray();
	}
}
