/*
 * Calls NetConnectHttp.post directly with no proxy; the https scheme of the URL alone selects TLS,
 * checked against the JVM's default trust store.
 */
package cn.com.dalrerio.sdk.net.connect;

import java.net.Proxy;

import cn.com.dalrerio.sdk.base.INetConnect;
import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;

/**
 * @Description: https 表单方式的网络连接 不采用代理方式, 采用 JDK 默认的证书信任
 */
public class NetConnectHttps implements INetConnect {

	@Override
	public OipRspBean connect(OipReqBean oipReqBean, String url, int connTimeout, int readTimeout) {
		return NetConnectHttp.post(oipReqBean, url, Proxy.NO_PROXY, connTimeout, readTimeout);
	}
}
