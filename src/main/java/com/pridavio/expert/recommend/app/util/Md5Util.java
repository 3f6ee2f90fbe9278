/*
 * Hashes a string with MD5 and renders the digest as lowercase hex, two characters per byte, so a
 * 16-byte digest gives 32 characters.
 */
package com.pridavio.expert.recommend.app.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

	public static String md5(String $string) {
		try {
			MessageDigest $digest = MessageDigest.getInstance("MD5");
			// getBytes with no argument uses the platform default charset, so non-ASCII input can
			// hash differently across charsets.
			$digest.update($string.getBytes());
			return toHexString($digest.digest());
		} catch (NoSuchAlgorithmException $e) {
			$e.printStackTrace();
		}
		// Reached only when MD5 is unavailable.
		return "";
	}

	public static String toHexString(final byte[] $digest) {
		if ($digest == null)
			return "";
		final StringBuffer $sb = new StringBuffer($digest.length * 2);
		int i;
		for (i = 0; i < $digest.length; i++)
			appendHexByte($sb, $digest[i]);
		return $sb.toString();
	}

	private static void appendHexByte(final StringBuffer $sb, final byte $b) {
		String hexDigits = "0123456789abcdef";
		// The mask removes sign extension: byte -1 shifts to -1, masks to 15, and prints "ff".
		$sb.append(hexDigits.charAt($b >> 4 & 0xf)).append(hexDigits.charAt($b & 0xf));
	}

}
