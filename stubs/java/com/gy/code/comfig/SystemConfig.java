// Stand-in for the SystemConfig of the outside HTTP client library (com.gy.code), which cannot be
// had: it holds the session cookies that RequestUtils keeps and sends back.
package com.gy.code.comfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SystemConfig {

	/**
	 * Cookies the server has set, name → value. RequestUtils fills it from Set-Cookie and sends it
	 * back as the Cookie header; the app clears it at logout.
	 */
	public static Map<String, String> cookies = new ConcurrentHashMap<String, String>();
}
