/*
 * Wraps commons-codec Base64 in three styles, standard, URL-safe and chunked, each taking bytes or
 * a string plus an optional charset, UTF-8 by default. Most helpers that take a charset catch
 * conversion errors, log them and return null instead of throwing.
 */
package cn.com.dalrerio.util.sign;

import cn.com.dalrerio.sdk.core.SysLogger;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;

public class Base64Util {
	/**
	 * Line length 0 turns off line breaks and the true flag selects the URL-safe alphabet; this
	 * instance does the URL-safe decoding.
	 */
	private static final Base64 base64UrlSafe = new Base64(0, null, true);
	private static Logger logger = SysLogger.getLogger(Base64Util.class);
	public static final String DEFAULT_CHAR_SET = "UTF-8";

	/**
	 * Uses the standard alphabet with = padding and no line breaks.
	 */
	public static byte[] encode(byte[] data) {
		return Base64.encodeBase64(data);
	}

	public static byte[] encode(String data) {
		return encode(data, DEFAULT_CHAR_SET);
	}

	public static byte[] encode(String data, String charset) {
		try {
			// Any failure here, including a null string or an unknown charset, is logged and turns
			// into a null return.
			byte[] bytes = data.getBytes(charset);
			return encode(bytes);
		} catch (Exception e) {
			logger.error("error", e);
		}
		return null;
	}

	public static String encode2Str(byte[] data) {
		return new String(encode(data));
	}

	public static String encode2Str(String data) {
		return new String(encode(data));
	}

	public static String encode2Str(String data, String charset) {
		return new String(encode(data, charset));
	}

	public static byte[] decode(byte[] data) {
		return Base64.decodeBase64(data);
	}

	public static byte[] decode(String data) {
		return Base64.decodeBase64(data);
	}

	public static String decode2Str(String data) {
		return decode2Str(data, DEFAULT_CHAR_SET);
	}

	public static String decode2Str(String data, String charset) {
		try {
			byte[] bytes = Base64.decodeBase64(data);
			return new String(bytes, charset);
		} catch (UnsupportedEncodingException e) {
			logger.error("error", e);
		}
		return null;
	}

	/**
	 * Uses - and _ in place of + and / and drops padding, so bytes 0xFB 0xFF give -_8 where encode
	 * gives +/8=.
	 */
	public static String encodeUrl2Str(byte[] data) {
		return Base64.encodeBase64URLSafeString(data);
	}

	public static String encodeUrl2Str(String data) {
		return encodeUrl2Str(data, DEFAULT_CHAR_SET);
	}

	public static String encodeUrl2Str(String data, String charset) {
		try {
			byte[] bytes = data.getBytes(charset);
			return encodeUrl2Str(bytes);
		} catch (Exception e) {
			logger.error("error", e);
		}
		return null;
	}

	public static String decodeUrl2Str(byte[] data) {
		return decodeUrl2Str(data, DEFAULT_CHAR_SET);
	}

	public static String decodeUrl2Str(byte[] data, String charset) {
		try {
			return new String(base64UrlSafe.decode(data), charset);
		} catch (Exception e) {
			logger.error("error", e);
		}
		return null;
	}

	public static String decodeUrl2Str(String data) {
		return decodeUrl2Str(data, DEFAULT_CHAR_SET);
	}

	/**
	 * The string is turned into bytes with the same charset that is later used to build the
	 * decoded text.
	 */
	public static String decodeUrl2Str(String data, String charset) {
		try {
			byte[] bytes = data.getBytes(charset);
			return decodeUrl2Str(bytes, charset);
		} catch (Exception e) {
			logger.error("error", e);
		}
		return null;
	}

	public static String encodeChunked2Str(byte[] data) {

		// encodeBase64Chunked breaks the output into 76-character lines, each ending in CRLF.
		return new String(Base64.encodeBase64Chunked(data));
	}

	public static String encodeChunked2Str(String data) {
		return encodeChunked2Str(data, DEFAULT_CHAR_SET);
	}

	public static String encodeChunked2Str(String data, String charset) {
		try {
			byte[] bytes = data.getBytes(charset);
			return encodeChunked2Str(bytes);
		} catch (UnsupportedEncodingException e) {
			logger.error("error", e);
		}
		return null;
	}

	public static String decodeChunked2Str(byte[] data) {
		return decodeChunked2Str(data, DEFAULT_CHAR_SET);
	}

	public static String decodeChunked2Str(byte[] data, String charset) {
		try {
			// decodeBase64 skips the line breaks that chunked encoding adds, so the chunked and
			// plain forms decode alike.
			return new String(Base64.decodeBase64(data), charset);
		} catch (Exception e) {
			logger.error("error", e);
		}
		return null;

	}

	public static String decodeChunked2Str(String data) {
		return decodeChunked2Str(data, DEFAULT_CHAR_SET);
	}

	public static String decodeChunked2Str(String data, String charset) {

		try {
			byte[] bytes = data.getBytes(charset);
			return decodeChunked2Str(bytes, charset);
		} catch (Exception e) {
			logger.error("error", e);
		}
		return null;
	}

}
