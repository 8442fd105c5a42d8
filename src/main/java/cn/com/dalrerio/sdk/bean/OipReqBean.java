package cn.com.dalrerio.sdk.bean;

import java.util.HashMap;
import java.util.Map;

import cn.com.dalrerio.util.sign.SignUtil;

/**
 * @Description: 发往 OIP 网关的请求
 */
public class OipReqBean {

	/** 签名类型的字段名 */
	public static final String SIGN_TYPE_FIELD = "signType";

	/** 签名类型: RSA 或 RSA2 */
	private String signType;

	/** 签名 */
	private String sign;

	/** 业务字段 */
	private Map<String, String> bizData = new HashMap<>();

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	/**
	 * @Description: 设置业务字段
	 * @param name
	 * @param value
	 */
	public void put(String name, String value) {
		// A second put with the same name replaces the first.
		bizData.put(name, value);
	}

	/**
	 * @Description: 有值的字段(含 signType、sign)组成的新 map
	 * @return
	 */
	public Map<String, String> toMap() {
		Map<String, String> map = new HashMap<>(bizData);
		// These are set after the copy, so they win over business fields of the same name.
		map.put(SIGN_TYPE_FIELD, signType);
		map.put(SignUtil.SIGN_FIELD, sign);
		// Drops unset signType or sign and null business values, since URL encoding cannot take
		// null.
		map.values().removeIf(value -> value == null);
		return map;
	}
}
