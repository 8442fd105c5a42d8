/*
 * Wraps the decoded fields of a gateway answer with two flags; code, msg and sign are read from
 * the field map, while success and signValid stay false until their setters are called.
 */
package cn.com.dalrerio.sdk.bean;

import java.util.HashMap;
import java.util.Map;

import cn.com.dalrerio.util.sign.SignUtil;

/**
 * @Description: OIP 网关的应答
 */
public class OipRspBean {

	/** 应答的字段(code、msg、sign 等) */
	private Map<String, String> data = new HashMap<>();

	/** 成功: code 是 00000000 且验签通过 */
	private boolean success;

	/** 验签结果 */
	private boolean signValid;

	public OipRspBean() {
	}

	public OipRspBean(Map<String, String> data) {
		// Copies the entries, so later changes to the caller's map do not reach this bean.
		this.data.putAll(data);
	}

	public String getCode() {
		return data.get("code");
	}

	public String getMsg() {
		return data.get("msg");
	}

	public String getSign() {
		return data.get(SignUtil.SIGN_FIELD);
	}

	/**
	 * @Description: 应答字段组成的新 map
	 * @return
	 */
	public Map<String, String> toMap() {
		return new HashMap<>(data);
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isSignValid() {
		return signValid;
	}

	public void setSignValid(boolean signValid) {
		this.signValid = signValid;
	}
}
