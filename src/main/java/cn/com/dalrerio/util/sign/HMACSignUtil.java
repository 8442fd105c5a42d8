/*
 * Produces an HMAC-SHA1 tag for a string, taking both key and data as UTF-8 bytes and returning
 * the 20-byte result as standard Base64 text.
 */
package cn.com.dalrerio.util.sign;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HMACSignUtil {
    private static Logger logger = LoggerFactory.getLogger(HMACSignUtil.class);
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    
    public static String genHMAC(String data, String key) {
    	String resultStr = null;
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), HMAC_SHA1_ALGORITHM);  
        try {
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
			mac.init(signingKey);
			byte[] result = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
			resultStr = Base64Util.encode2Str(result);
		} catch (NoSuchAlgorithmException | InvalidKeyException e) {
			logger.error("genHMAC签名失败", e);
		}
        return resultStr;
    }
    
    /**
     * Prints a sample tag to standard error.
     */
    public static void main(String[] args) {
		System.err.println(genHMAC("YOUR_DATA", "YOUR_SECRET_KEY"));
	}
}
