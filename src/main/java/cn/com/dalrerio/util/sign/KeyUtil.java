/*
 * Rebuilds Java key objects from Base64 key text: private keys from PKCS#8 bytes and public keys
 * from X.509 bytes, using RSA unless another algorithm name is passed.
 */
package cn.com.dalrerio.util.sign;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * <p>
 * Title: KeyUtil
 * </p>
 * <p>
 * Description: 密钥操作工具类
 * </p>
 */

public class KeyUtil {
	public static final String ALGORITHM_RSA = "RSA";

	/**
	 * 生成私钥
	 * 
	 * @param priKey
	 *            私钥数据
	 * @param algorithm
	 *            算法
	 * @return
	 */
	public static PrivateKey generatePrivateKey(String priKey, String algorithm) {
		// The alphabet check and every later failure, whether from decoding, an unknown algorithm
		// or bad key bytes, raise the same private.key.info.is.invalid message, with the cause
		// attached only for the later ones.
		if (!Base64.isBase64(priKey)) {
			throw new RuntimeException("private.key.info.is.invalid");
		}
		// 初始化私钥
		try {
			PKCS8EncodedKeySpec priKeySpec = new PKCS8EncodedKeySpec(SecureUtil.base64Decode(priKey));
			KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
			return keyFactory.generatePrivate(priKeySpec);
		} catch (Exception e) {
			throw new RuntimeException("private.key.info.is.invalid", e);
		}
	}

	/**
	 * 生成私钥
	 * 
	 * @param priKey
	 * @return
	 */
	public static PrivateKey generatePrivateKey(String priKey) {
		return generatePrivateKey(priKey, ALGORITHM_RSA);
	}

	/**
	 * 根据公钥字符串创建公钥
	 * 
	 * @param pubKey
	 * @param algorithm
	 * @return
	 */
	public static PublicKey generatePublicKey(String pubKey, String algorithm) {
		// Follows the same scheme as the private key: it expects an X.509 SubjectPublicKeyInfo
		// encoding, and every failure surfaces as public.key.info.is.invalid.
		if (!Base64.isBase64(pubKey)) {
			throw new RuntimeException("public.key.info.is.invalid");
		}
		try {
			X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(SecureUtil.base64Decode(pubKey));
			KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
			return keyFactory.generatePublic(pubKeySpec);
		} catch (Exception e) {
			throw new RuntimeException("public.key.info.is.invalid", e);
		}
	}

	/**
	 * 生成公钥
	 * 
	 * @param pubKey
	 * @return
	 */
	public static PublicKey generatePublicKey(String pubKey) {
		// Defaults to RSA, so an EC key string fails here.
		return generatePublicKey(pubKey, ALGORITHM_RSA);
	}
}
