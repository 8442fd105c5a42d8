/*
 * Sends a signed form request over HTTPS through a proxy: it signs the request, sends it with the
 * configured URL, proxy address, port and timeouts, then checks the reply's code and signature.
 */
package cn.com.dalrerio.sdk.net.tools;

import cn.com.dalrerio.sdk.base.INetConnect;
import cn.com.dalrerio.sdk.base.INetTools;
import cn.com.dalrerio.sdk.bean.NetReqConfBean;
import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;
import cn.com.dalrerio.sdk.net.connect.NetConnectHttpsProxy;
import cn.com.dalrerio.sdk.net.factory.NetToolsHttpFactory;

/**
 * @Description:  https请求表单的方式 采用代理方式
 */
public class NetToolsHttpsFormProxy implements INetTools{

	private INetConnect netConnectHttpsProxy = new NetConnectHttpsProxy();
	
	/**
	 * Unlike the HTTP proxy tool, this calls connectHttps rather than connect on its connection
	 * object.
	 */
	@Override
	public OipRspBean execute(OipReqBean oipReqBean, NetReqConfBean netReqConfBean) {
		//设置签名
		NetToolsHttpFactory.setSign(oipReqBean, netReqConfBean);
		//发送请求
		OipRspBean oipRspBean =netConnectHttpsProxy.connectHttps(oipReqBean, netReqConfBean.getNetUrl(), netReqConfBean.getProxyAddr(), netReqConfBean.getProxyPort(), netReqConfBean.getConnTimeout(), netReqConfBean.getReadTimeout());
		//验证签名,签名成功为true,验签名成功 code 是 00000000
		oipRspBean = NetToolsHttpFactory.validSign(oipRspBean, netReqConfBean, oipReqBean);
		return oipRspBean;
	}

}
