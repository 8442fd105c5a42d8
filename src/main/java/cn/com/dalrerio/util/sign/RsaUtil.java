/*
 * Creates a fresh RSA key pair on each call and wraps it in a SecurityKeyPair.
 */
package cn.com.dalrerio.util.sign;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

/**
 * @Description: RSA 工具类
 */
public class RsaUtil {

	/**
	 * @Description: 生成 RSA 密钥对
	 * @param keyLength 密钥长度
	 * @return
	 */
	public static SecurityKeyPair generatorKey(int keyLength) {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyUtil.ALGORITHM_RSA);
			generator.initialize(keyLength);
			KeyPair keyPair = generator.generateKeyPair();
			return new SecurityKeyPair(keyPair.getPublic(), keyPair.getPrivate());
		} catch (NoSuchAlgorithmException e) {
			// Only a missing algorithm is wrapped here; a key length the provider refuses throws
			// InvalidParameterException from initialize unwrapped.
			throw new RuntimeException("rsa.key.generate.error", e);
		}
	}
}
