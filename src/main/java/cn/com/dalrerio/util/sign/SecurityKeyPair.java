package cn.com.dalrerio.util.sign;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>
 * Title: 安全密钥对
 * </p>
 */
public class SecurityKeyPair {

	/**
	 * Base64 编码后的公钥字符串
	 */
	private String publicKeyStr;

	/**
	 * Base64 编码后的私钥字符串
	 */
	private String privateKeyStr;

	/**
	 * 公钥对象
	 */
	private PublicKey publicKey;

	/**
	 * 私钥对象
	 */
	private PrivateKey privateKey;

	/**
	 * All four fields start null; the string getters return null until a key or a string is set.
	 */
	public SecurityKeyPair() {
	}

	/**
	 * 构造函数
	 * 
	 * @param publicKey
	 *            公钥对象
	 * @param privateKey
	 *            私钥对象
	 */
	public SecurityKeyPair(PublicKey publicKey, PrivateKey privateKey) {
		// The Base64 strings are not set here; they are derived on the first call to their
		// getters.
		this.publicKey = publicKey;
		this.privateKey = privateKey;
	}

	/**
	 * 获取 Base64 编码后的公钥字符串
	 * 
	 * @return
	 */
	public String getPublicKeyStr() {
		// Encoded once and cached. Replacing the key object afterwards does not refresh the cached
		// string.
		if (publicKeyStr == null && publicKey != null) {
			publicKeyStr = Base64Util.encode2Str(publicKey.getEncoded());
		}
		return publicKeyStr;
	}

	/**
	 * 设置 Base64 编码后的公钥字符串
	 * 
	 * @param publicKeyStr
	 */
	public void setPublicKeyStr(String publicKeyStr) {
		this.publicKeyStr = publicKeyStr;
	}

	/**
	 * 获取 Base64 编码后的私钥字符串
	 * 
	 * @return
	 */
	public String getPrivateKeyStr() {
		// Encoded once from the PKCS#8 bytes and cached. Replacing the key object afterwards does
		// not refresh the cached string.
		if (privateKeyStr == null && privateKey != null) {
			privateKeyStr = Base64Util.encode2Str(privateKey.getEncoded());
		}
		return privateKeyStr;
	}

	/**
	 * 设置 Base64 编码后的私钥字符串
	 * 
	 * @param privateKeyStr
	 */
	public void setPrivateKeyStr(String privateKeyStr) {
		this.privateKeyStr = privateKeyStr;
	}

	/**
	 * 获取公钥对象
	 * 
	 * @return
	 */
	public PublicKey getPublicKey() {
		return publicKey;
	}

	/**
	 * 设置公钥对象
	 * 
	 * @param publicKey
	 */
	public void setPublicKey(PublicKey publicKey) {
		this.publicKey = publicKey;
	}

	/**
	 * 获取私钥对象
	 * 
	 * @return
	 */
	public PrivateKey getPrivateKey() {
		return privateKey;
	}

	/**
	 * 设置私钥对象
	 * 
	 * @param privateKey
	 */
	public void setPrivateKey(PrivateKey privateKey) {
		this.privateKey = privateKey;
	}
}
