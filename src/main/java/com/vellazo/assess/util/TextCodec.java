/*
 * Converts bytes to Base64 text as a char array and back.
 */
package com.vellazo.assess.util;

import android.util.Base64;

/**
 * 字节与文本互转(Base64)，供 TripleDesUtil 把密文字节变成可传输的文字
 */
public class TextCodec {

	private TextCodec() {
	}

	public static char[] encode(byte[] data) {
		// NO_WRAP keeps the text on one line with no line breaks.
		return Base64.encodeToString(data, Base64.NO_WRAP).toCharArray();
	}

	public static byte[] decode(char[] text) {
		return Base64.decode(new String(text), Base64.DEFAULT);
	}
}
