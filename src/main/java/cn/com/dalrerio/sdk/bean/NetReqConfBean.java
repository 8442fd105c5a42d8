/*
 * Holds the settings for one gateway call: target URL, the two Base64 keys, timeouts in
 * milliseconds and an optional HTTP proxy. It only stores values; each getter returns what its
 * setter last set, with null or 0 for fields never set.
 */
package cn.com.dalrerio.sdk.bean;

/**
 * @Description: 网络请求配置
 */
public class NetReqConfBean {

	/** 网关地址 */
	private String netUrl;

	/** 应用私钥(Base64), 用于请求签名 */
	private String appPrivateKey;

	/** 网关公钥(Base64), 用于应答验签 */
	private String publicKey;

	/** 连接超时(毫秒) */
	private int connTimeout;

	/** 读取超时(毫秒) */
	private int readTimeout;

	/** 代理地址 */
	private String proxyAddr;

	/** 代理端口 */
	private int proxyPort;

	public String getNetUrl() {
		return netUrl;
	}

	public void setNetUrl(String netUrl) {
		this.netUrl = netUrl;
	}

	public String getAppPrivateKey() {
		return appPrivateKey;
	}

	public void setAppPrivateKey(String appPrivateKey) {
		this.appPrivateKey = appPrivateKey;
	}

	public String getPublicKey() {
		return publicKey;
	}

	/**
	 * Must be the gateway's public key; NetToolsHttpFactoryTest shows that giving the app's own
	 * public key here makes the response fail signature checking.
	 */
	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public int getConnTimeout() {
		return connTimeout;
	}

	public void setConnTimeout(int connTimeout) {
		this.connTimeout = connTimeout;
	}

	public int getReadTimeout() {
		return readTimeout;
	}

	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}

	public String getProxyAddr() {
		return proxyAddr;
	}

	public void setProxyAddr(String proxyAddr) {
		this.proxyAddr = proxyAddr;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}
}
