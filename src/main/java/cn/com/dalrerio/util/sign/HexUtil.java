/*
 * Converts between bytes and hexadecimal text through the Bouncy Castle Hex encoder, taking
 * strings as UTF-8 unless a charset is named.
 */
package cn.com.dalrerio.util.sign;

import cn.com.dalrerio.sdk.core.SysLogger;

import java.io.UnsupportedEncodingException;

import org.bouncycastle.util.encoders.Hex;
import org.slf4j.Logger;

public class HexUtil {
	private static Logger logger = SysLogger.getLogger(HexUtil.class);

	public static final String DEFAULT_CHAR_SET = "UTF-8";

	/**
	 * Each byte becomes two lower-case hex digits, so the string AB in UTF-8 encodes to 4142.
	 */
	public static byte[] encode(byte[] data) {
		return Hex.encode(data);
	}

	public static String encode2Str(byte[] data) {
		return new String(encode(data));
	}

	public static String encode2Str(String data) {
		return encode2Str(data, DEFAULT_CHAR_SET);
	}

	public static String encode2Str(String data, String charset) {
		try {
			return new String(encode(data.getBytes(charset)));
		} catch (Exception e) {
			logger.error("error", e);
			return null;
		}
	}

	public static byte[] decode(byte[] data) {
		return Hex.decode(data);
	}

	public static byte[] decode(String data) {
		return Hex.decode(data);
	}

	public static String decode2Str(String data) {
		return decode2Str(data, DEFAULT_CHAR_SET);
	}

	/**
	 * Only an unknown charset is caught and turned into null; a string that is not valid hex
	 * throws from Hex.decode.
	 */
	public static String decode2Str(String data, String charset) {
		try {
			byte[] bytes = Hex.decode(data);
			return new String(bytes, charset);
		} catch (UnsupportedEncodingException e) {
			logger.error("error", e);
			return null;
		}
	}

}
