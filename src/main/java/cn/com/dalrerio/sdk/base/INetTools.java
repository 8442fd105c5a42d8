package cn.com.dalrerio.sdk.base;

import cn.com.dalrerio.sdk.bean.NetReqConfBean;
import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;

/**
 * @Description: 网络工具接口
 */
public interface INetTools {

	/**
	 * @Description: 执行网络请求
	 * @param oipReqBean
	 * @param netReqConfBean
	 * @return
	 */
	public default OipRspBean execute(OipReqBean oipReqBean, NetReqConfBean netReqConfBean){
		// Default returns null; every NetTools class overrides it to sign, send and verify.
		return null;
	}
}
