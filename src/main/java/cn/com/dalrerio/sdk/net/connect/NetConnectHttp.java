/*
 * Sends a request as a URL-encoded form POST and turns the form reply into an OipRspBean; the
 * proxy and HTTPS variants reuse post, and OipGatewayStub reuses encodeForm and decodeForm, so
 * both ends share one wire format. Values are URL-encoded with UTF-8 while keys pass through as
 * they are, so keys must not contain & or =.
 */
package cn.com.dalrerio.sdk.net.connect;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;

import cn.com.dalrerio.sdk.base.INetConnect;
import cn.com.dalrerio.sdk.bean.OipReqBean;
import cn.com.dalrerio.sdk.bean.OipRspBean;
import cn.com.dalrerio.sdk.core.SysLogger;
import cn.com.dalrerio.util.FormUtils;
import cn.com.dalrerio.util.sign.SignUtil;

/**
 * @Description: http 表单方式的网络连接 不采用代理方式
 */
public class NetConnectHttp implements INetConnect {

	private static Logger logger = SysLogger.getLogger(NetConnectHttp.class);

	@Override
	public OipRspBean connect(OipReqBean oipReqBean, String url, int connTimeout, int readTimeout) {
		// Proxy.NO_PROXY makes a direct connection, ignoring any JVM-wide proxy settings.
		return post(oipReqBean, url, Proxy.NO_PROXY, connTimeout, readTimeout);
	}

	/**
	 * @Description: 以表单方式 POST 请求, 解析应答; 失败时返回 null
	 * @param oipReqBean
	 * @param url
	 * @param proxy 不采用代理时为 Proxy.NO_PROXY
	 * @param connTimeout
	 * @param readTimeout
	 * @return
	 */
	public static OipRspBean post(OipReqBean oipReqBean, String url, Proxy proxy, int connTimeout, int readTimeout) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection(proxy);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(connTimeout);
			conn.setReadTimeout(readTimeout);
			// Needed before getOutputStream, which otherwise throws because the connection is not
			// open for output.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + SignUtil.UTF8);
			try (OutputStream out = conn.getOutputStream()) {
				// toMap has already dropped null values, which URLEncoder.encode would otherwise
				// reject.
				out.write(encodeForm(oipReqBean.toMap()).getBytes(SignUtil.UTF8));
			}
			// Reading the input sends the written body; an HTTP error status makes getInputStream
			// throw, which ends in the null return below.
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), SignUtil.UTF8))) {
				return new OipRspBean(decodeForm(reader.lines().collect(Collectors.joining())));
			}
		} catch (Exception e) {
			logger.error("net.connect.error: " + url, e);
			// Any failure, such as a refused connection, a timeout, a bad URL or a malformed
			// reply, is logged and reported as null instead of thrown.
			return null;
		}
	}

	/**
	 * @Description: map 转换为 form 表单数据串, 值做 URL 编码
	 * @param data
	 * @return
	 */
	public static String encodeForm(Map<String, String> data) throws UnsupportedEncodingException {
		Map<String, String> encoded = new HashMap<>();
		for (Map.Entry<String, String> entry : data.entrySet()) {
			encoded.put(entry.getKey(), URLEncoder.encode(entry.getValue(), SignUtil.UTF8));
		}
		return FormUtils.MapConvertform(encoded, false);
	}

	/**
	 * @Description: form 表单数据串转换为 map, 值做 URL 解码
	 * @param form
	 * @return
	 */
	public static Map<String, String> decodeForm(String form) throws UnsupportedEncodingException {
		Map<String, String> data = FormUtils.formConvertMap(form);
		for (Map.Entry<String, String> entry : data.entrySet()) {
			entry.setValue(URLDecoder.decode(entry.getValue(), SignUtil.UTF8));
		}
		return data;
	}
}
