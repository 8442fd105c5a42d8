/*
 * Keeps one shared instance of each of the four form-based network tools, plain or proxied over
 * HTTP or HTTPS, and the static getters return those same objects. It also provides the signing
 * step each tool runs before sending and the checking step it runs on the reply.
 */
package cn.com.dalrerio.sdk.net.factory;

import cn.com.dalrerio.sdk.base.INetTools;
import cn.com.dalrerio.sdk.bean.NetReqConfBean;
import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;
import cn.com.dalrerio.sdk.net.tools.NetToolsHttpForm;
import cn.com.dalrerio.sdk.net.tools.NetToolsHttpFormProxy;
import cn.com.dalrerio.sdk.net.tools.NetToolsHttpsForm;
import cn.com.dalrerio.sdk.net.tools.NetToolsHttpsFormProxy;
import cn.com.dalrerio.util.sign.SignUtil;

import org.apache.commons.lang.StringUtils;

/**
 * @Description: 网络工具Http工厂
 */
public class NetToolsHttpFactory {

	/**http普通实现网络类*/
	private static INetTools netToolsHttp = new NetToolsHttpForm();
	
	/**https普通实现网络类*/
	private static INetTools netToolsHttps = new NetToolsHttpsForm();
	
	/**http代理实现网络类*/
	private static INetTools netToolsHttpProxy = new NetToolsHttpFormProxy();
	
	/**https代理实现网络类*/
	private static INetTools netToolsHttpsProxy = new NetToolsHttpsFormProxy();
	
	/**
	 * @Description: 返回普通http网络工具类
	 * @return
	 */
	public static INetTools getHttpInstance(){
		return netToolsHttp;
	}
	
	/**
	 * @Description: 返回普通https网络工具类
	 * @return
	 */
	public static INetTools getHttpsInstance(){
		return netToolsHttps;
	}
	
	/**
	 * @Description: 返回代理http网络工具类
	 * @return
	 */
	public static INetTools getHttpProxyInstance(){
		return netToolsHttpProxy;
	}
	
	/**
	 * @Description: 返回代理Https网络工具类
	 * @return
	 */
	public static INetTools getHttpsProxyInstance(){
		return netToolsHttpsProxy;
	}
	
	/**
	 * @Description: 设置签名
	 * @param oipReqBean
	 * @param netReqConfBean
	 * @return
	 */
	public static OipReqBean setSign(OipReqBean oipReqBean, NetReqConfBean netReqConfBean){
		
		// Signs the bean's map form with the app private key and the bean's own sign type, then
		// stores the result on the same bean.
		String sign = SignUtil.signature(oipReqBean.toMap(), netReqConfBean.getAppPrivateKey(), oipReqBean.getSignType());
		oipReqBean.setSign(sign);
		return oipReqBean;
	}
	
	public static OipRspBean validSign(OipRspBean oipRspBean, NetReqConfBean netReqConfBean, OipReqBean oipReqBean){
		if(oipRspBean == null){
			return new OipRspBean();
		}
		// Success is reset first, so it ends true only when the code is 00000000 and signValid
		// holds.
		oipRspBean.setSuccess(false);
		// A success code with a blank sign is marked invalid, and a non-blank sign is checked
		// against the configured public key. A failure code with a blank sign leaves signValid
		// untouched.
		if("00000000".equals(oipRspBean.getCode()) && StringUtils.isBlank(oipRspBean.getSign())){
			oipRspBean.setSignValid(false);
		}else if(StringUtils.isNotBlank(oipRspBean.getSign())){
			oipRspBean.setSignValid(SignUtil.validate(oipRspBean.toMap(), netReqConfBean.getPublicKey(), oipReqBean.getSignType()));
		}
		if("00000000".equals(oipRspBean.getCode()) && oipRspBean.isSignValid()){
			oipRspBean.setSuccess(true);
		}
		return oipRspBean;
	}
}
