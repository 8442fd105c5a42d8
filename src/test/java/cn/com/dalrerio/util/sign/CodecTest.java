/*
 * Checks HMAC-SHA1 against fixed expected values and that each Base64 and hex encoder is undone by
 * its decoder.
 */
package cn.com.dalrerio.util.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * @Description: HMAC-SHA1、Base64、Hex
 */
public class CodecTest {

	private static final String TEXT = "签名数据>>>???~~~";

	@Test
	public void hmacSha1() {
		assertEquals("3nybhbi3iqa8ino29wqQcBydtNk=", HMACSignUtil.genHMAC("The quick brown fox jumps over the lazy dog", "key"));
		// 非 ASCII 的数据和密钥按 UTF-8 签名, 与平台默认编码无关
		assertEquals("uMrHYXY8knQ6TZInF1T6saNJm5Q=", HMACSignUtil.genHMAC("签名数据", "密钥"));
	}

	@Test
	public void base64AndHexDecodeWhatTheyEncode() {
		String plain = Base64Util.encode2Str(TEXT);
		// With this TEXT the standard alphabet yields both + and /, the characters the URL-safe
		// variant below must not emit, along with = padding.
		assertTrue(plain.contains("+") && plain.contains("/"));
		assertEquals(TEXT, Base64Util.decode2Str(plain));

		String url = Base64Util.encodeUrl2Str(TEXT);
		assertFalse(url.contains("+") || url.contains("/") || url.contains("="));
		assertEquals(TEXT, Base64Util.decodeUrl2Str(url));

		String longText = TEXT + TEXT + TEXT + TEXT;
		// The chunked variants take the text's charset; the same one must be passed to decode.
		String chunked = Base64Util.encodeChunked2Str(longText, "GBK");
		assertTrue(chunked.indexOf("\r\n") < chunked.length() - 2);
		assertEquals(longText, Base64Util.decodeChunked2Str(chunked, "GBK"));

		String hex = HexUtil.encode2Str(TEXT);
		// Hex output uses lowercase digits only.
		assertTrue(hex.matches("[0-9a-f]+"));
		assertEquals(TEXT, HexUtil.decode2Str(hex));
	}
}
