package cn.com.dalrerio.stub;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.net.connect.NetConnectHttp;
import cn.com.dalrerio.util.sign.SignUtil;

/**
 * @Description: OIP 网关的替身(stand-in), 真正的网关在此无法取得, 仅供测试与示例使用。
 * 在本机回环地址上用 JDK 的 HttpServer/HttpsServer 接收表单请求, 用应用公钥验签,
 * 验签通过时回显业务字段, 应答用网关私钥签名。HTTPS 的证书为 stubs/gateway.p12,
 * 即调用方 JVM 的 javax.net.ssl.trustStore。
 */
public class OipGatewayStub {

	public static final String SUCCESS_CODE = "00000000";

	public static final String SIGN_ERROR_CODE = "10000001";

	private final HttpServer server;

	/** 应用公钥(Base64), 验请求的签名 */
	private final String appPublicKey;

	/** 网关私钥(Base64), 给应答签名 */
	private final String gatewayPrivateKey;

	/**
	 * @Description: 在本机回环地址的空闲端口上启动
	 * @param appPublicKey
	 * @param gatewayPrivateKey
	 * @param https
	 */
	public OipGatewayStub(String appPublicKey, String gatewayPrivateKey, boolean https) throws Exception {
		this.appPublicKey = appPublicKey;
		this.gatewayPrivateKey = gatewayPrivateKey;
		InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
		if (https) {
			HttpsServer httpsServer = HttpsServer.create(address, 0);
			httpsServer.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			server = httpsServer;
		} else {
			server = HttpServer.create(address, 0);
		}
		server.createContext("/", this::handle);
		server.start();
	}

	/**
	 * @Description: 用 trustStore 中的证书与私钥作为 HTTPS 服务端证书
	 * @return
	 */
	private static SSLContext sslContext() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keyStore.load(in, password);
		}
		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagerFactory.init(keyStore, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagerFactory.getKeyManagers(), null, null);
		return context;
	}

	public String getUrl() {
		String scheme = server instanceof HttpsServer ? "https" : "http";
		return scheme + "://localhost:" + server.getAddress().getPort() + "/oip";
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String body;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), SignUtil.UTF8))) {
			body = reader.lines().collect(Collectors.joining());
		}
		Map<String, String> request = NetConnectHttp.decodeForm(body);
		String signType = request.get(OipReqBean.SIGN_TYPE_FIELD);
		Map<String, String> answer = new HashMap<>();
		if (SignUtil.validate(new HashMap<>(request), appPublicKey, signType)) {
			//回显业务字段, 请求的 sign 在应答签名时去掉
			answer.putAll(request);
			answer.remove(OipReqBean.SIGN_TYPE_FIELD);
			answer.put("code", SUCCESS_CODE);
			answer.put("msg", "成功");
		} else {
			answer.put("code", SIGN_ERROR_CODE);
			answer.put("msg", "请求验签失败");
		}
		answer.put(SignUtil.SIGN_FIELD, SignUtil.signature(answer, gatewayPrivateKey, signType));
		byte[] bytes = NetConnectHttp.encodeForm(answer).getBytes(SignUtil.UTF8);
		exchange.getResponseHeaders().set("Content-Type", "application/x-www-form-urlencoded;charset=" + SignUtil.UTF8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
