/*
 * md5 hashes a string's bytes with MessageDigest and formats the digest as lowercase hex through
 * toHex and byteToHex, two characters per byte, so a 16-byte MD5 digest becomes 32 characters.
 * main prints the hash of a fixed sample string.
 */
package com.dorribex.util;

import java.security.MessageDigest;

public class MD5Of {

	///////////////////////////////////////////////////////////////////////////
	// 十六进制下数字到字符的映射数组
	///////////////////////////////////////////////////////////////////////////
	private final static String[] hexDigits = { "0", "1", "2", "3", "4", "5",
			"6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };

	///////////////////////////////////////////////////////////////////////////
	// 把字节数组转换成十六进制字符串
	///////////////////////////////////////////////////////////////////////////
	public static String toHex(byte[] bytes) {
		StringBuffer retString = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			retString.append(byteToHex(bytes[i]));
		}
		return retString.toString();
	}

	///////////////////////////////////////////////////////////////////////////
	// byte to hex
	///////////////////////////////////////////////////////////////////////////
	private static String byteToHex(byte bytes) {
		// Bytes are signed, so negatives are shifted into 0..255: -1 becomes 255, giving d1 15 and
		// d2 15, "ff"; 10 gives "0a", so each byte always yields two characters.
		int n = bytes;
		if (n < 0) {
			n = 256 + n;
		}
		int d1 = n / 16;
		int d2 = n % 16;
		return hexDigits[d1] + hexDigits[d2];
	}

	///////////////////////////////////////////////////////////////////////////
	// MD5加密
	///////////////////////////////////////////////////////////////////////////
	public static String md5(String str) {
		String retStr = null;
		try {
			retStr = new String(str);
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the hash of non-ASCII text depends on
			// that charset.
			byte[] bytes = retStr.getBytes();
			byte[] results = messageDigest.digest(bytes);
			retStr = toHex(results);
		} catch (Exception e) {

		}
		// Any exception, including a null str, is swallowed and null is returned.
		return retStr;
	}

	public static void main(String[] args) {
		System.out.println(MD5Of.md5("testuser.y8"));
	}
}
