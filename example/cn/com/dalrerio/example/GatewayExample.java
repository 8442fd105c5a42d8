/*
 * Sends one signed form request over plain HTTP to an OipGatewayStub server on the loopback
 * address and prints the decoded answer with its signature and success flags. Two fresh key pairs
 * are made and each side gets one half of each; the server is stopped in the finally block even if
 * execute throws.
 */
package cn.com.dalrerio.example;

import java.util.Map;

import cn.com.dalrerio.sdk.bean.NetReqConfBean;
import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;
import cn.com.dalrerio.sdk.net.factory.NetToolsHttpFactory;
import cn.com.dalrerio.stub.OipGatewayStub;
import cn.com.dalrerio.util.sign.SecurityKeyPair;
import cn.com.dalrerio.util.sign.SignUtil;

/**
 * @Description: 示例: 经 http 向 OIP 网关(本机的替身)发一个签名请求, 打印验签后的应答
 */
public class GatewayExample {

	public static void main(String[] args) throws Exception {
		SecurityKeyPair app = SignUtil.generatorKey();
		SecurityKeyPair gateway = SignUtil.generatorKey();
		// The server holds the app public key to check the request and the gateway private key to
		// sign its answer; conf below takes the opposite halves.
		OipGatewayStub stub = new OipGatewayStub(app.getPublicKeyStr(), gateway.getPrivateKeyStr(), false);
		try {
			NetReqConfBean conf = new NetReqConfBean();
			conf.setNetUrl(stub.getUrl());
			conf.setAppPrivateKey(app.getPrivateKeyStr());
			conf.setPublicKey(gateway.getPublicKeyStr());
			conf.setConnTimeout(5000);
			conf.setReadTimeout(5000);

			OipReqBean req = new OipReqBean();
			req.setSignType(SignUtil.SIGN_TYPE_RSA2);
			req.put("orderNo", "A01");
			req.put("amount", "100.00");

			OipRspBean rsp = NetToolsHttpFactory.getHttpInstance().execute(req, conf);
			Map<String, String> fields = rsp.toMap();
			System.out.println("code=" + rsp.getCode() + " msg=" + rsp.getMsg());
			System.out.println("orderNo=" + fields.get("orderNo") + " amount=" + fields.get("amount"));
			System.out.println("signValid=" + rsp.isSignValid() + " success=" + rsp.isSuccess());
		} finally {
			stub.stop();
		}
	}
}
