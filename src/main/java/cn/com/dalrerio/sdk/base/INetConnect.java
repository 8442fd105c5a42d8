package cn.com.dalrerio.sdk.base;

import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;

/**
 * @Description: 网络连接底层
 */
public interface INetConnect {

	/**
	 * @Description: 网络连接
	 * @param oipReqBean
	 * @param url
	 * @param connTimeout
	 * @param readTimeout
	 * @return
	 */
	public default OipRspBean connect(OipReqBean oipReqBean, String url, int connTimeout, int readTimeout){
		// Default returns null; implementations override only the overloads they use, and a null
		// result is turned into an empty response by validSign.
		return null;
	}
	
	/**
	 * @Description: 网络连接
	 * @param oipReqBean
	 * @param url
	 * @param connTimeout
	 * @param readTimeout
	 * @return
	 */
	public default OipRspBean connect(OipReqBean oipReqBean, String url, String proxyAddr, int proxyPort, int connTimeout, int readTimeout){
		return null;
	}
	
	/**
	 * @Description: 网络连接 https 
	 * @param oipReqBean
	 * @param url
	 * @param connTimeout
	 * @param readTimeout
	 * @return
	 */
	public default OipRspBean connectHttps(OipReqBean oipReqBean, String url, String proxyAddr, int proxyPort, int connTimeout, int readTimeout){
		// Only the https proxy tool calls this overload; the other three tools call connect.
		return null;
	}
}
