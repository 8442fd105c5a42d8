/*
 * Reaches an https URL through the HTTP proxy built by NetConnectHttpProxy.httpProxy; the TLS
 * session runs inside a CONNECT tunnel the proxy opens to the server.
 */
package cn.com.dalrerio.sdk.net.connect;

import cn.com.dalrerio.sdk.base.INetConnect;
import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;

/**
 * @Description: https 表单方式的网络连接 采用代理方式, 采用 JDK 默认的证书信任
 */
public class NetConnectHttpsProxy implements INetConnect {

	@Override
	public OipRspBean connectHttps(OipReqBean oipReqBean, String url, String proxyAddr, int proxyPort, int connTimeout, int readTimeout) {
		return NetConnectHttp.post(oipReqBean, url, NetConnectHttpProxy.httpProxy(proxyAddr, proxyPort), connTimeout, readTimeout);
	}
}
