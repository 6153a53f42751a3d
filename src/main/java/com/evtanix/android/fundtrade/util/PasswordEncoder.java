/*
 * Hashes text with MD5 over its UTF-8 bytes and writes each digest byte as two lowercase hex
 * digits, giving a 32-character string.
 */
package com.evtanix.android.fundtrade.util;

import java.security.MessageDigest;

/**
 * 密码摘要：UTF-8 字节的 MD5，小写十六进制
 */
public final class PasswordEncoder {
	public static String encode(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
