/*
 * Drives the four NetToolsHttpFactory instances against local servers: one plain and one HTTPS
 * OipGatewayStub, plus a LittleProxy HTTP proxy, all started once for the class and stopped after
 * it. Each test builds a request with fixed fields, sends it and checks the code, the echoed
 * fields and both flags; failure cases swap a key, the URL or the proxy port for a wrong one.
 */
package cn.com.dalrerio.sdk.net.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.littleshoot.proxy.HttpProxyServer;
import org.littleshoot.proxy.impl.DefaultHttpProxyServer;

import cn.com.dalrerio.sdk.base.INetTools;
import cn.com.dalrerio.sdk.bean.NetReqConfBean;
import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;
import cn.com.dalrerio.stub.OipGatewayStub;
import cn.com.dalrerio.util.sign.SecurityKeyPair;
import cn.com.dalrerio.util.sign.SignUtil;

/**
 * @Description: 经 NetToolsHttpFactory 向 OIP 网关替身发签名请求: http、https, 直连与代理
 */
public class NetToolsHttpFactoryTest {

	/**
	 * Requests are signed with this pair's private key and checked by the servers with its public
	 * key.
	 */
	private static final SecurityKeyPair APP = SignUtil.generatorKey();

	/**
	 * Servers sign answers with this private key; the client checks them with its public key.
	 */
	private static final SecurityKeyPair GATEWAY = SignUtil.generatorKey();

	/**
	 * Holds +, /, =, &, a space and non-ASCII text, so it round-trips only if values are
	 * URL-encoded and decoded as UTF-8 on both sides.
	 */
	private static final String MEMO = "a+b/c=d&e f 中文";

	private static OipGatewayStub httpGateway;

	private static OipGatewayStub httpsGateway;

	private static HttpProxyServer proxy;

	/** 没有服务监听的端口 */
	private static int closedPort;

	@BeforeClass
	public static void start() throws Exception {
		httpGateway = new OipGatewayStub(APP.getPublicKeyStr(), GATEWAY.getPrivateKeyStr(), false);
		httpsGateway = new OipGatewayStub(APP.getPublicKeyStr(), GATEWAY.getPrivateKeyStr(), true);
		// Port 0 lets the proxy take any free port, read back later with getListenAddress.
		proxy = DefaultHttpProxyServer.bootstrap().withPort(0).start();
		try (ServerSocket socket = new ServerSocket(0)) {
			// The socket is closed right after binding, leaving a port that is most likely free,
			// so connecting to it is refused.
			closedPort = socket.getLocalPort();
		}
	}

	@AfterClass
	public static void stop() {
		httpGateway.stop();
		httpsGateway.stop();
		proxy.stop();
	}

	private static NetReqConfBean conf(OipGatewayStub gateway, int proxyPort) {
		NetReqConfBean conf = new NetReqConfBean();
		conf.setNetUrl(gateway.getUrl());
		conf.setAppPrivateKey(APP.getPrivateKeyStr());
		conf.setPublicKey(GATEWAY.getPublicKeyStr());
		conf.setConnTimeout(5000);
		conf.setReadTimeout(5000);
		conf.setProxyAddr("localhost");
		conf.setProxyPort(proxyPort);
		return conf;
	}

	private static OipRspBean execute(INetTools netTools, String signType, NetReqConfBean conf) {
		OipReqBean req = new OipReqBean();
		req.setSignType(signType);
		req.put("orderNo", "A01");
		req.put("memo", MEMO);
		return netTools.execute(req, conf);
	}

	private static void assertSuccess(OipRspBean rsp) {
		assertEquals(OipGatewayStub.SUCCESS_CODE, rsp.getCode());
		assertEquals("A01", rsp.toMap().get("orderNo"));
		assertEquals(MEMO, rsp.toMap().get("memo"));
		assertTrue(rsp.isSignValid());
		assertTrue(rsp.isSuccess());
	}

	@Test
	public void http() {
		assertSuccess(execute(NetToolsHttpFactory.getHttpInstance(), SignUtil.SIGN_TYPE_RSA2, conf(httpGateway, 0)));
	}

	@Test
	public void https() {
		assertSuccess(execute(NetToolsHttpFactory.getHttpsInstance(), SignUtil.SIGN_TYPE_RSA2, conf(httpsGateway, 0)));
	}

	@Test
	public void httpProxy() {
		INetTools netTools = NetToolsHttpFactory.getHttpProxyInstance();
		assertSuccess(execute(netTools, SignUtil.SIGN_TYPE_RSA2, conf(httpGateway, proxy.getListenAddress().getPort())));
		// Pointing the proxy at a port with no listener must end as an unsuccessful response, not
		// an exception.
		assertFalse(execute(netTools, SignUtil.SIGN_TYPE_RSA2, conf(httpGateway, closedPort)).isSuccess());
	}

	@Test
	public void httpsProxy() {
		INetTools netTools = NetToolsHttpFactory.getHttpsProxyInstance();
		assertSuccess(execute(netTools, SignUtil.SIGN_TYPE_RSA2, conf(httpsGateway, proxy.getListenAddress().getPort())));
		assertFalse(execute(netTools, SignUtil.SIGN_TYPE_RSA2, conf(httpsGateway, closedPort)).isSuccess());
	}

	@Test
	public void signTypesAndFailures() {
		assertSuccess(execute(NetToolsHttpFactory.getHttpInstance(), SignUtil.SIGN_TYPE_RSA, conf(httpGateway, 0)));

		//网关公钥不对: 验签不通过
		NetReqConfBean otherPublicKey = conf(httpGateway, 0);
		// The app's public key cannot check the gateway's signature, so signValid is false.
		otherPublicKey.setPublicKey(APP.getPublicKeyStr());
		OipRspBean rsp = execute(NetToolsHttpFactory.getHttpInstance(), SignUtil.SIGN_TYPE_RSA2, otherPublicKey);
		assertFalse(rsp.isSignValid());
		assertFalse(rsp.isSuccess());

		//网关不认识的应用私钥: 网关应答验签失败
		NetReqConfBean otherPrivateKey = conf(httpGateway, 0);
		// Signed with a key the server does not know: the server answers with a code other than
		// SUCCESS_CODE, so success stays false.
		otherPrivateKey.setAppPrivateKey(GATEWAY.getPrivateKeyStr());
		rsp = execute(NetToolsHttpFactory.getHttpInstance(), SignUtil.SIGN_TYPE_RSA2, otherPrivateKey);
		assertNotEquals(OipGatewayStub.SUCCESS_CODE, rsp.getCode());
		assertFalse(rsp.isSuccess());

		//没有服务监听的地址
		NetReqConfBean nobody = conf(httpGateway, 0);
		// Nothing listens on closedPort, so the connection is refused.
		nobody.setNetUrl("http://localhost:" + closedPort + "/oip");
		assertFalse(execute(NetToolsHttpFactory.getHttpInstance(), SignUtil.SIGN_TYPE_RSA2, nobody).isSuccess());
	}
}
