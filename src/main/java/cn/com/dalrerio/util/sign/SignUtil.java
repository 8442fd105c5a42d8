/*
 * Signs and verifies form-style data with RSA keys passed as strings. Map inputs have their "sign"
 * entry removed and are turned into a form string by FormUtils.MapConvertform; string inputs go
 * straight to the core methods. The type-keyed entry points map "RSA" to SHA1withRSA with a SHA-1
 * digest and "RSA2" to SHA256withRSA with a SHA-256 digest, and throw on any other type. Signing
 * digests the text, signs that digest with the parsed private key and Base64-encodes the result;
 * verifying Base64-decodes the signature and checks it against a fresh digest of the text.
 */
package cn.com.dalrerio.util.sign;

import cn.com.dalrerio.sdk.core.SysLogger;
import cn.com.dalrerio.util.FormUtils;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Map;

import org.slf4j.Logger;

public class SignUtil {

    /**
     * Shared by the two core methods, which log their inputs and results at debug level and
     * verification errors at error level.
     */
    public static Logger logger = SysLogger.getLogger(SignUtil.class);

    public static final String UTF8 = "UTF-8";

    public static final String SIGN_FIELD = "sign";

    public static final String SIGN_TYPE_RSA = "RSA";
    public static final String SIGN_TYPE_RSA2 = "RSA2";

    /**
     * 签名
     *
     * @param data 数据
     * @param priKey 私钥
     * @param signType 签名类型
     */
    public static String signature(Map<String, String> data, String priKey, String signType) {
        // equals is called on the constant, so a null signType reaches the exception branch rather
        // than throwing a NullPointerException.
        if(SIGN_TYPE_RSA.equals(signType)){
            return signature(data,"SHA1withRSA",priKey,UTF8,"SHA-1");
        } else if(SIGN_TYPE_RSA2.equals(signType)){
            return signatureRSA2(data,priKey);
        } else {
            throw new RuntimeException("security.sign.type.illegal");
        }
    }

    public static String signatureRSA2(Map<String, String> data, String priKey) {
        return signature(data,"SHA256withRSA",priKey,UTF8,"SHA-256");
    }

    /**
     * 签名
     */
    public static String signature(Map<String, String> data, String encryp, String priKey, String encode, String algorithm) {
        // The entry is removed from the caller's own map, so the map no longer holds "sign" after
        // this call; removing it keeps any old signature out of the signed text.
        data.remove(SIGN_FIELD);
        String formStr = FormUtils.MapConvertform(data, true);
        return signature(formStr, encryp, priKey, encode, algorithm);
    }

    /**
     * 签名
     *
     * @param formData 数据
     * @param priKey 私钥
     * @param signType 签名类型
     */
    public static String signature(String formData, String priKey, String signType) {
        if(SIGN_TYPE_RSA.equals(signType)){
            return signature(formData,"SHA1withRSA",priKey,UTF8,"SHA-1");
        } else if(SIGN_TYPE_RSA2.equals(signType)){
            return signatureRSA2(formData,priKey);
        } else {
            throw new RuntimeException("security.sign.type.illegal");
        }
    }

    public static String signatureRSA2(String formData, String priKey) {
        return signature(formData,"SHA256withRSA",priKey,UTF8,"SHA-256");
    }

    /**
     * 签名
     * @param formData  传入的formData字符串
     * @param encryp    加密方式
     * @param priKey    密钥
     * @param encode   字符编码
     * @param algorithm 摘要算法
     */
    public static String signature(String formData, String encryp, String priKey, String encode, String algorithm) {
        /** 签名结果 **/
        byte[] byteSign = null;
        String stringSign = null;
        logger.debug("报文签名之前的字符串(不含signature域)=[{}]",formData);

        // What gets signed is this digest of the text, not the text itself, and the verifying
        // method recomputes it with the same digestX16 call.
        byte[] signDigest = SecureUtil.digestX16(formData,algorithm,encode);
        try {
            logger.debug("摘要->16进制转换后的摘要=[{}]",new String(signDigest, encode));
            PrivateKey privateKey = KeyUtil.generatePrivateKey(priKey);
            byteSign = SecureUtil.base64Encode(SecureUtil.sign(privateKey, signDigest, encryp));
            stringSign = new String(byteSign, encode);
        } catch (Exception e) {
            // Any failure while parsing the key, signing or converting charsets is rethrown
            // unchecked as "sign.error" with the original cause attached.
            throw new RuntimeException("sign.error", e);
        }
        logger.debug("报文签名之后的字符串=[{}]",stringSign);
        return stringSign;
    }

    /**
     * 验签
     * @param data 对比的数据
     * @param publicKey 公钥
     * @param signType 签名类型
     */
    public static boolean validate(Map<String, String> data, String publicKey, String signType) {
        if(SIGN_TYPE_RSA.equals(signType)){
            return validate(data,"SHA1withRSA",publicKey,UTF8,"SHA-1");
        } else if(SIGN_TYPE_RSA2.equals(signType)){
            return validateRSA2(data,publicKey);
        } else {
            throw new RuntimeException("security.sign.type.illegal");
        }
    }

    public static boolean validateRSA2(Map<String, String> data, String publicKey) {
        return validate(data,"SHA256withRSA",publicKey,UTF8,"SHA-256");
    }

    public static boolean validate(Map<String, String> data, String encryp, String pubKey, String encode, String algorithm) {
        // The signature is read before the entry is removed, so it is not part of the verified
        // text; a missing "sign" entry becomes an empty string, which then goes through decoding
        // and verification.
        String signStr = data.getOrDefault(SIGN_FIELD, "");
        data.remove(SIGN_FIELD);
        // This must build the text exactly as the map signing path does (same MapConvertform call
        // with true), or a valid signature will not match.
        String stringData = FormUtils.MapConvertform(data,true);
        return validate(stringData, signStr, encryp, pubKey, encode, algorithm);
    }

    /**
     * 验签
     * @param formData 对比的数据
     * @param signStr 签名串
     * @param publicKey 公钥
     * @param signType 签名类型
     */
    public static boolean validate(String formData, String signStr, String publicKey, String signType) {
        if(SIGN_TYPE_RSA.equals(signType)){
            return validate(formData, signStr, "SHA1withRSA",publicKey,UTF8,"SHA-1");
        } else if(SIGN_TYPE_RSA2.equals(signType)){
            return validateRSA2(formData, signStr, publicKey);
        } else {
            throw new RuntimeException("security.sign.type.illegal");
        }
    }

    public static boolean validateRSA2(String formData, String signStr, String publicKey) {
        return validate(formData, signStr, "SHA256withRSA",publicKey,UTF8,"SHA-256");
    }

    /**
     * 验签
     * @param formData 对比的数据
     * @param encryp 加密方法
     * @param pubKey 密钥
     * @param encode 字符编码
     * @param algorithm 摘要算法
     */
    public static boolean validate(String formData, String signStr, String encryp, String pubKey, String encode, String algorithm) {

        /** 验签结果 **/
        boolean result = false;
        try {
            logger.debug("返回报文中signature=[{}]",signStr);
            logger.debug("返回报文中(不含signature域)的stringData=[{}]",formData);

            PublicKey publicKey = KeyUtil.generatePublicKey(pubKey);
            // The signature string is turned into bytes in the given charset before Base64
            // decoding, mirroring how signing turned the Base64 bytes into a string.
            result = SecureUtil.validateSign(publicKey, SecureUtil.base64Decode(signStr.getBytes(encode)),SecureUtil.digestX16(formData,algorithm,encode), encryp);
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so result stays false; callers get the same
            // false for a bad signature as for an unreadable key or charset.
            logger.error("ytsign.valid_sign_system_error:", e);
        } finally {
            logger.debug("验签结果：" + result);
        }
        return result;
    }

    /**
     * The key length goes to RsaUtil unchanged; the no-argument overload below always uses 2048.
     */
    public static SecurityKeyPair generatorKey(int keyLength){
        return RsaUtil.generatorKey(keyLength);
    }

    public static SecurityKeyPair generatorKey(){
        return RsaUtil.generatorKey(2048);
    }

}
