/*
 * Checks that SignUtil signatures verify with the matching key and type and fail on changed data
 * or the other type, that the map and form-string overloads agree, and how illegal types and bad
 * keys are reported.
 */
package cn.com.dalrerio.util.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * @Description: 密钥对、RSA/RSA2 签名与验签
 */
public class SignUtilTest {

	private static final SecurityKeyPair KEY_PAIR = SignUtil.generatorKey();

	/**
	 * Matches the signed content of data("1", ...) once the blank memo and the sign field are
	 * dropped and keys are sorted; the equality asserts below depend on it.
	 */
	private static final String FORM = "amount=1&orderNo=A01";

	/** 空值字段不参与签名, sign 字段被去掉 */
	private static Map<String, String> data(String amount, String sign) {
		Map<String, String> data = new HashMap<>();
		data.put("orderNo", "A01");
		data.put("amount", amount);
		data.put("memo", " ");
		data.put(SignUtil.SIGN_FIELD, sign);
		return data;
	}

	@Test
	public void keyPairSignsAndValidates() {
		String priKey = KEY_PAIR.getPrivateKeyStr();
		String pubKey = KEY_PAIR.getPublicKeyStr();
		assertEquals(KEY_PAIR.getPrivateKey(), KeyUtil.generatePrivateKey(priKey));
		assertEquals(KEY_PAIR.getPublicKey(), KeyUtil.generatePublicKey(pubKey));
		// Each row is a type to sign with and the other type, which must then reject the
		// signature.
		String[][] types = { { SignUtil.SIGN_TYPE_RSA, SignUtil.SIGN_TYPE_RSA2 }, { SignUtil.SIGN_TYPE_RSA2, SignUtil.SIGN_TYPE_RSA } };
		for (String[] type : types) {
			// The "old" sign value is ignored, since the result must equal the signature of FORM.
			String sign = SignUtil.signature(data("1", "old"), priKey, type[0]);
			assertTrue(type[0], SignUtil.validate(data("1", sign), pubKey, type[0]));
			assertFalse(type[0], SignUtil.validate(data("2", sign), pubKey, type[0]));
			assertFalse(type[0], SignUtil.validate(data("1", sign), pubKey, type[1]));
			// 表单串的重载与 map 的一致
			assertEquals(sign, SignUtil.signature(FORM, priKey, type[0]));
			assertTrue(SignUtil.validate(FORM, sign, pubKey, type[0]));
		}
	}

	@Test
	public void illegalSignTypeAndKeys() {
		try {
			// MD5 is not an accepted sign type, for signing or for checking.
			SignUtil.signature(data("1", null), KEY_PAIR.getPrivateKeyStr(), "MD5");
			fail();
		} catch (RuntimeException e) {
			assertEquals("security.sign.type.illegal", e.getMessage());
		}
		try {
			SignUtil.validate(FORM, "c2lnbg==", KEY_PAIR.getPublicKeyStr(), "MD5");
			fail();
		} catch (RuntimeException e) {
			assertEquals("security.sign.type.illegal", e.getMessage());
		}
		try {
			SignUtil.signature(FORM, "not base64!", SignUtil.SIGN_TYPE_RSA2);
			fail();
		} catch (RuntimeException e) {
			assertEquals("sign.error", e.getMessage());
			assertEquals("private.key.info.is.invalid", e.getCause().getMessage());
		}
		// 公钥无效时验签不通过, 不抛出异常
		String sign = SignUtil.signature(FORM, KEY_PAIR.getPrivateKeyStr(), SignUtil.SIGN_TYPE_RSA2);
		// Unlike a bad private key, which throws, a bad public key just yields false.
		assertFalse(SignUtil.validate(FORM, sign, "not base64!", SignUtil.SIGN_TYPE_RSA2));
	}
}
