/*
 * Sends the same form POST as NetConnectHttp, routed through an HTTP proxy at the given host and
 * port.
 */
package cn.com.dalrerio.sdk.net.connect;

import java.net.InetSocketAddress;
import java.net.Proxy;

import cn.com.dalrerio.sdk.base.INetConnect;
import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;

/**
 * @Description: http 表单方式的网络连接 采用代理方式
 */
public class NetConnectHttpProxy implements INetConnect {

	@Override
	public OipRspBean connect(OipReqBean oipReqBean, String url, String proxyAddr, int proxyPort, int connTimeout, int readTimeout) {
		return NetConnectHttp.post(oipReqBean, url, httpProxy(proxyAddr, proxyPort), connTimeout, readTimeout);
	}

	/**
	 * @Description: http 类型的代理
	 * @param proxyAddr
	 * @param proxyPort
	 * @return
	 */
	static Proxy httpProxy(String proxyAddr, int proxyPort) {
		// Built before post runs, so an out-of-range port throws IllegalArgumentException to the
		// caller instead of giving null.
		return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyAddr, proxyPort));
	}
}
