package com.lanlavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gy.code.comfig.SystemConfig;
import com.gy.code.http.HttpCodeCallBack;
import com.gy.code.http.util.RequestUtils;
import com.lanlavel.backend.CrmServer;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.model.ResultBean;
import com.lanlavel.utils.PreferenceUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric against a fresh backend stand-in on loopback for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected CrmServer server;
	private HttpServer answering;

	@Before
	public void startServer() {
		// Login state and cookies are static, so they would carry over from the previous test.
		SysApp.loginBean = null;
		SystemConfig.cookies.clear();
		server = CrmServer.startAndPoint();
	}

	@After
	public void stopServer() {
		server.stop();
		if (answering != null) {
			answering.stop(0);
		}
	}

	/** Points the app at a server that answers every request with this body, as a proxy in the way would. */
	protected void answering(String body) throws IOException {
		// Calling answering again replaces the earlier server.
		if (answering != null) {
			answering.stop(0);
		}
		// Port 0 lets the OS choose a free port, which is read back below.
		answering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		answering.createContext("/", ex -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// An empty body must be sent as -1 (no body), because a length of 0 would mean
			// chunked.
			ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(bytes);
			}
		});
		answering.start();
		// The property stays set until it is overwritten, because stopServer does not clear it.
		System.setProperty("server.base", "http://127.0.0.1:" + answering.getAddress().getPort());
	}

	/** Idles the main looper (replies arrive from the client's thread) until the condition holds, for at most 10 s. */
	protected static void waitFor(BooleanSupplier condition) {
		// The wait is 500 rounds of 50 ms of looper time plus 20 ms of real sleep, about 10 s of
		// real time.
		for (int i = 0; i < 500; i++) {
			if (condition.getAsBoolean()) {
				return;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				// The real sleep gives the HTTP client's thread time to deliver its reply.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("timed out waiting");
	}

	/** Waits for the app to start an activity and returns its intent. */
	protected static Intent nextStarted() {
		// An array holds the intent so the lambda can keep the last one it read.
		Intent[] next = new Intent[1];
		// The permission request (no component) is skipped: the device answers none.
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null && next[0].getComponent() != null);
		return next[0];
	}

	/** Waits for the app to start an activity, checks its class and starts it as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Class<T> expected) {
		Intent intent = nextStarted();
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume with the intent the app built.
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	protected static String waitForToast() {
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		// performClick returns false when the view has no click listener, and that fails the test.
		org.junit.Assert.assertTrue(view.performClick());
	}

	/** Signs in as the app's login does (index_json.php, act save) and keeps the user as the app keeps it. */
	protected static void signIn(String userNo, String password) {
		Map<String, Object> params = new HashMap<>();
		params.put("act", "save");
		params.put("user_no", userNo);
		// The password is sent Base64-encoded with DEFAULT flags, which end the text with a
		// newline.
		params.put("user_pw", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
		String[] reply = new String[1];
		RequestUtils.post("https://m01.host.example/index_json.php", params, new HttpCodeCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				reply[0] = result;
			}
		});
		// Only onSuccess fills reply, so a failed request ends in a timeout.
		waitFor(() -> reply[0] != null);
		// data holds the user JSON as text. It is parsed into LoginInfoBean and also saved as that
		// text.
		ResultBean bean = JSON.parseObject(reply[0], ResultBean.class);
		SysApp.loginBean = JSON.parseObject(bean.getData(), LoginInfoBean.class);
		PreferenceUtils.saveUserInfo(RuntimeEnvironment.getApplication(), bean.getData());
	}
}
