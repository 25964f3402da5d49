package com.lanlavel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.gy.code.comfig.SystemConfig;
import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.login.LoginActivity;
import com.lanlavel.backend.CrmServer;
import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.model.VersionInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestCallBackUtilsTest extends AppTestBase {
	private static final String LOGIN = "https://m01.service.example/index_json.php";
	private static final String BIND = "https://m01.service.example/bindmobilemanage_json.php";
	private static final String PUSHSET = "https://api.portal.example/pushsetmanage_json.php";
	private static final String VERSION = "https://m01.host.example/appversion_json.php";

	private LoginActivity act;
	private final List<Message> got = new ArrayList<>();
	private Handler handler;

	@Before
	public void startScreen() {
		act = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The Looper recycles a Message after dispatch: keep a copy.
		handler = new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));
	}

	private Message next() {
		waitFor(() -> !got.isEmpty());
		return got.remove(0);
	}

	private static Map<String, Object> params(Object... kv) {
		Map<String, Object> p = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			p.put((String) kv[i], kv[i + 1]);
		}
		return p;
	}

	private static Map<String, Object> login(String userNo, String pw) {
		return params("act", "save", "user_no", userNo, "user_pw", Base64.encodeToString(pw.getBytes(), Base64.DEFAULT),
				"platform", "wap", "type", "c");
	}

	private static Map<String, Object> mobileLogin(String code) {
		return params("act", "save", "ltype", "m", "relation_mobile", "13800000003", "dynamic_code", code,
				"user_id", "1003", "user_no", "zhanggw");
	}

	@Test
	public void adviserSignInReachesHandlerAndKeepsTheSession() {
		StringBuilder progress = new StringBuilder();
		RequestCallBackUtils.loginHandle(act, LOGIN, login("zhanggw", "zhang123"), handler, new RequestCallBackUtils.ProgressCallBack() {
			public void show() {
				progress.append("show ");
			}

			public void close() {
				progress.append("close");
			}
		}, 1);
		Message m = next();
		assertEquals(1, m.what);
		assertEquals(1, m.arg1);
		assertEquals("show close", progress.toString());
		LoginInfoBean bean = JSON.parseObject((String) m.obj, LoginInfoBean.class);
		assertEquals("1003", bean.getUser_id());
		assertEquals("zhanggw", bean.getUser_no());
		assertEquals("张国伟", bean.getUser_name());
		assertEquals(0, bean.getIs_leader());
		assertEquals("CRM_M1", bean.getModule());
		assertTrue(server.signedIn("zhanggw"));
		assertTrue(SystemConfig.cookies.containsKey(CrmServer.SESSION_COOKIE));

		// the kept cookie carries the session; the caller's type comes back in arg1
		RequestCallBackUtils.resultHandle(act, PUSHSET, params("act", "query"), handler, null, 5);
		m = next();
		assertEquals(1, m.what);
		assertEquals(5, m.arg1);
		assertEquals("2", JSON.parseObject((String) m.obj).getString("user_is_push"));
	}

	@Test
	public void wrongPasswordAndUnissuedMobileCodeAreRefused() {
		RequestCallBackUtils.loginHandle(act, LOGIN, login("zhanggw", "zhang999"), handler, null, 1);
		Message m = next();
		assertEquals(2, m.what);
		assertEquals(1, m.arg1);
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(server.signedIn("zhanggw"));

		RequestCallBackUtils.loginHandle(act, LOGIN, mobileLogin("123456"), handler, null, 1);
		assertEquals(2, next().what);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// LoginActivity.mobileCheck: resultHandle with type 3, RedirectUtils shows the message
		ShadowToast.reset();
		RequestCallBackUtils.resultHandle(act, LOGIN, params("act", "easy", "relation_mobile", "13800000003",
				"dynamic_code", "123456", "getuserno", 1), handler, null, 3);
		m = next();
		assertEquals(2, m.what);
		assertEquals(3, m.arg1);
		assertEquals("验证码错误", waitForToast());
		assertFalse(server.signedIn("zhanggw"));

		// once issued, the same mobile signs in with its code
		RequestCallBackUtils.resultHandle(act, BIND, params("act", "ajaxstatus", "act_type", "mobilelogin_dynamiccode",
				"relation_mobile", "13800000003"), handler, null, 2);
		m = next();
		assertEquals(1, m.what);
		assertEquals(2, m.arg1);
		RequestCallBackUtils.loginHandle(act, LOGIN, mobileLogin(server.lastCode("13800000003")), handler, null, 1);
		m = next();
		assertEquals(1, m.what);
		assertEquals("zhanggw", JSON.parseObject((String) m.obj, LoginInfoBean.class).getUser_no());
	}

	@Test
	public void codeTwoWithoutTypeOnlyShowsTheServerMessage() {
		RequestCallBackUtils.resultHandle(act, BIND, params("act", "ajaxstatus", "act_type", "mobilelogin_dynamiccode",
				"relation_mobile", ""), handler, null);
		assertEquals("请输入手机号", waitForToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(got.isEmpty());
	}

	@Test
	public void neverSignedInSessionIsAnsweredNine() {
		RequestCallBackUtils.resultHandle(act, "https://api.portal.example/suggestmanage_json.php",
				params("act", "save", "content", "好用"), handler, null);
		Message m = next();
		assertEquals(9, m.what);
		assertNull(m.obj);
		assertEquals(act.getString(R.string.timeout), waitForToast());
		// RedirectUtils.handleMsg only toasts: leaving for the login screen is the caller's handler's job
		assertNull(shadowOf(act).getNextStartedActivity());
		assertTrue(server.suggestions().isEmpty());

		RequestCallBackUtils.resultHandle(act, PUSHSET, params("act", "query"), handler, null, 4);
		m = next();
		assertEquals(9, m.what);
		assertEquals(4, m.arg1);
	}

	@Test
	public void unreachableServerReachesHandlerAsTwo() throws IOException {
		int port;
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		System.setProperty("server.base", "http://127.0.0.1:" + port);

		RequestCallBackUtils.loginHandle(act, LOGIN, login("zhanggw", "zhang123"), handler, null, 1);
		Message m = next();
		assertEquals(2, m.what);
		assertEquals(0, m.arg1);
		assertEquals(act.getString(R.string.fail_get_data), ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();

		RequestCallBackUtils.resultHandle(act, PUSHSET, params("act", "query"), handler, null, 4);
		assertEquals(2, next().what);
		RequestCallBackUtils.versionHandle(act, VERSION, null, handler, null, 3);
		m = next();
		assertEquals(2, m.what);
		assertNull(m.obj);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void unreadableBodyReachesHandlerAsTwoAndOtherCodesReachTheSignIn() throws IOException {
		answering("<html>502 Bad Gateway</html>");
		RequestCallBackUtils.loginHandle(act, LOGIN, login("zhanggw", "zhang123"), handler, null, 1);
		assertEquals(2, next().what);
		RequestCallBackUtils.resultHandle(act, PUSHSET, params("act", "query"), handler, null);
		assertEquals(2, next().what);
		RequestCallBackUtils.resultHandle(act, PUSHSET, params("act", "query"), handler, null, 4);
		assertEquals(2, next().what);
		RequestCallBackUtils.versionHandle(act, VERSION, null, handler, null, 3);
		assertEquals(2, next().what);
		act.resultHandle(act, PUSHSET, params("act", "query"), handler, null, 4);
		assertEquals(2, next().what);

		answering("{\"success\":0,\"msg\":\"系统维护中\"}");
		RequestCallBackUtils.loginHandle(act, LOGIN, login("zhanggw", "zhang123"), handler, null, 2);
		Message m = next();
		assertEquals(0, m.what);
		assertEquals(2, m.arg1);
		assertEquals("系统维护中", waitForToast());
	}

	@Test
	public void versionHandleGivesVersionInfo() {
		RequestCallBackUtils.versionHandle(act, VERSION, null, handler, null, 3);
		Message m = next();
		assertEquals(1, m.what);
		assertEquals(3, m.arg1);
		VersionInfo info = (VersionInfo) m.obj;
		assertEquals("1.0", info.data.android.version);
		assertEquals("https://m01.service.example/download/crm.apk", info.data.android.down_url);
		assertEquals(0, info.data.others.force);
	}

	@Test
	public void logoutEndsTheSession() {
		signIn("zhanggw", "zhang123");
		assertTrue(server.signedIn("zhanggw"));
		RequestCallBackUtils.logout("https://m1.service.example/logout_json.php?act=modify");
		waitFor(() -> !server.signedIn("zhanggw"));
	}
}
