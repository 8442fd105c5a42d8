package cn.com.dalrerio.util.sign;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/**
 * @Description: 摘要、签名、验签工具类
 */
public class SecureUtil {

	public static byte[] base64Decode(String data) {
		return Base64Util.decode(data);
	}

	public static byte[] base64Decode(byte[] data) {
		return Base64Util.decode(data);
	}

	public static byte[] base64Encode(byte[] data) {
		return Base64Util.encode(data);
	}

	/**
	 * @Description: 计算摘要, 返回16进制字符的字节
	 * @param data 数据
	 * @param algorithm 摘要算法
	 * @param charset 字符编码
	 * @return
	 */
	public static byte[] digestX16(String data, String algorithm, String charset) {
		try {
			MessageDigest digest = MessageDigest.getInstance(algorithm);
			// Returns hex characters, not raw digest bytes. For example, a 16-byte MD5 digest
			// becomes 32 bytes.
			return HexUtil.encode(digest.digest(data.getBytes(charset)));
		} catch (Exception e) {
			// An unknown algorithm or charset also ends up here.
			throw new RuntimeException("digest.error", e);
		}
	}

	/**
	 * @Description: 私钥签名
	 * @param privateKey 私钥
	 * @param data 数据
	 * @param algorithm 签名算法
	 * @return
	 */
	public static byte[] sign(PrivateKey privateKey, byte[] data, String algorithm) throws GeneralSecurityException {
		// A new Signature per call, so concurrent callers share no state.
		Signature signature = Signature.getInstance(algorithm);
		signature.initSign(privateKey);
		signature.update(data);
		return signature.sign();
	}

	/**
	 * @Description: 公钥验签
	 * @param publicKey 公钥
	 * @param sign 签名
	 * @param data 数据
	 * @param algorithm 签名算法
	 * @return
	 */
	public static boolean validateSign(PublicKey publicKey, byte[] sign, byte[] data, String algorithm) throws GeneralSecurityException {
		Signature signature = Signature.getInstance(algorithm);
		signature.initVerify(publicKey);
		signature.update(data);
		// A mismatch gives false, but a malformed signature can throw SignatureException instead.
		return signature.verify(sign);
	}
}
