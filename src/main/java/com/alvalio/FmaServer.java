/*
 * Sends a latitude and longitude to a remote server as a URL-encoded form POST and returns the
 * HTTP status code. The body is built by PostParamDatas from two PostParamData fields. The target
 * URL comes from the fma.server.url system property, or the built-in constant if that property is
 * unset.
 */
package com.alvalio;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

public class FmaServer {
	private static final String USERAGENT = "FindMyAndroid/0.1";
	private static final String URI_HOST_NAME = "https://location-log.example/points";

	public int createNewPoint(String latitude, String longitude) {
		// Stays -1 if any step throws before the status line is read.
		int statusCode = -1;
		try {
			PostParamDatas params = new PostParamDatas();
			params.addParamData(new PostParamData("point[lat]", latitude));
			params.addParamData(new PostParamData("point[lng]", longitude));

			// Post用に文字列を設定
			StringEntity paramEntity = new StringEntity(params
					.getParamStringsUTF8());
			paramEntity.setChunked(false);
			paramEntity.setContentType("application/x-www-form-urlencoded");

			// HTTPアクセスのオブジェクト
			HttpPost httpPost = new HttpPost(new URI(System.getProperty("fma.server.url", URI_HOST_NAME)));
			httpPost.setEntity(paramEntity);

			// HTTPアクセス
			DefaultHttpClient client = new DefaultHttpClient();

			// UA指定
			client.getParams()
					.setParameter(CoreProtocolPNames.USER_AGENT, USERAGENT);

			// 応答の取得
			HttpResponse res = client.execute(httpPost);

			// ステータスコードの取得
			statusCode = res.getStatusLine().getStatusCode();
			// 接続を解放
			client.getConnectionManager().shutdown();
		} catch (Exception e) {
			// The exception is only printed, so callers see just the -1 result.
			e.printStackTrace();
		}
		return statusCode;
	}
}
