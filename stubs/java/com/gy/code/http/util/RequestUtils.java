// Stand-in for the RequestUtils of the outside HTTP client library (com.gy.code), which cannot be
// had: a plain HttpURLConnection POST of a UTF-8 form, answered on the main looper. The system
// property server.base (e.g. http://127.0.0.1:18080) replaces each URL's scheme and host, path and
// query kept, so the app's URLs stay as written.
package com.gy.code.http.util;

import android.os.Handler;
import android.os.Looper;

import com.gy.code.comfig.SystemConfig;
import com.gy.code.http.HttpCodeCallBack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class RequestUtils {

	private static final int TIMEOUT = 10000;

	/**
	 * POSTs params (none when null) to url on a background thread; on the main looper calls
	 * onSuccess(body) for a 2xx answer or onError(e, false), then onFinished().
	 */
	public static void post(final String url, final Map<String, Object> params, final HttpCodeCallBack<String> callBack) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				Throwable error = null;
				try {
					body = execute(url, params);
				} catch (Throwable e) {
					error = e;
				}
				final String result = body;
				final Throwable ex = error;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						try {
							if (ex == null) {
								callBack.onSuccess(result);
							} else {
								callBack.onError(ex, false);
							}
						} finally {
							callBack.onFinished();
						}
					}
				});
			}
		}, "RequestUtils");
		thread.setDaemon(true);
		thread.start();
	}

	private static String execute(String url, Map<String, Object> params) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(target(url)).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			String cookie = cookieHeader();
			if (cookie.length() > 0) {
				conn.setRequestProperty("Cookie", cookie);
			}
			byte[] form = new byte[0];
			if (params != null) {
				form = formBody(params).getBytes("UTF-8");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			}
			OutputStream out = conn.getOutputStream();
			out.write(form);
			out.close();

			int code = conn.getResponseCode();
			keepCookies(conn.getHeaderFields());
			if (code < 200 || code >= 300) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			return read(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	/** The URL with its scheme and host replaced by server.base when that is set. */
	private static String target(String url) throws IOException {
		String base = System.getProperty("server.base");
		if (base == null || base.length() == 0) {
			return url;
		}
		while (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		String file = new URL(url).getFile();
		if (!file.startsWith("/")) {
			file = "/" + file;
		}
		return base + file;
	}

	private static String formBody(Map<String, Object> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
		}
		return sb.toString();
	}

	private static String cookieHeader() {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : SystemConfig.cookies.entrySet()) {
			if (sb.length() > 0) {
				sb.append("; ");
			}
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}

	/** Keeps name=value of each Set-Cookie header; the attributes after ';' are dropped. */
	private static void keepCookies(Map<String, List<String>> headers) {
		for (Map.Entry<String, List<String>> h : headers.entrySet()) {
			if (h.getKey() == null || !h.getKey().equalsIgnoreCase("Set-Cookie")) {
				continue;
			}
			for (String value : h.getValue()) {
				String pair = value.split(";", 2)[0];
				int eq = pair.indexOf('=');
				if (eq > 0) {
					SystemConfig.cookies.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
				}
			}
		}
	}

	private static String read(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
