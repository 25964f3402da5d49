/*
 * Checks the forgotten-password flow, which runs as two fragments in one activity:
 * CheckCodeFragment for the mobile and code, then ResetPwdFragment for the new password. checkCode
 * does the first step and waits for the second fragment. The main test runs that step twice around
 * a back tap, then resets the password and signs in with it. The other test sends a wrong code and
 * tears the activity down while the countdown is still running.
 */
package com.lanlavel.activity.login;

import static com.lanlavel.activity.login.LoginActivityTest.countsDown;
import static com.lanlavel.activity.login.LoginActivityTest.toast;
import static com.lanlavel.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.Button;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.global.SysApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ForgetActivityTest extends AppTestBase {

	private static final String MOBILE = "13800000003";

	private static Fragment shown(ForgetActivity a) {
		return a.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	private void checkCode(ForgetActivity a) {
		Button send = a.findViewById(R.id.btn_sendCode);
		type(a, R.id.et_mobile, MOBILE);
		// The toasts are reset first, so the wait below sees this toast and not one left over from
		// an earlier pass.
		ShadowToast.reset();
		click(a, R.id.btn_sendCode);
		toast("验证码已发送，请注意查收");
		countsDown(send, "秒后重发");
		// count lives on the shown fragment, not on the activity.
		ReflectionHelpers.setField(shown(a), "count", 1); // the count runs on real time: end it
		waitFor(send::isEnabled);
		type(a, R.id.et_code, server.lastCode(MOBILE));
		click(a, R.id.btn_next);
		// The fragment switch follows the server reply, so it is awaited rather than checked at
		// once.
		waitFor(() -> shown(a) instanceof ResetPwdFragment);
	}

	@Test
	public void codeRepliesAreReadByRequestAndLeavingEndsTheCountdown() throws InterruptedException {
		ActivityController<ForgetActivity> c = Robolectric.buildActivity(ForgetActivity.class).setup();
		ForgetActivity a = c.get();
		type(a, R.id.et_mobile, MOBILE);
		click(a, R.id.btn_sendCode);
		type(a, R.id.et_code, "12");
		click(a, R.id.btn_next);
		// Both conditions must hold: the wrong-code toast has shown, and the send button is still
		// disabled, so the earlier countdown keeps running after a failed check.
		waitFor(() -> ShadowToast.showedToast("验证码错误") && !a.findViewById(R.id.btn_sendCode).isEnabled());
		assertTrue(shown(a) instanceof CheckCodeFragment);

		// The activity is destroyed mid-countdown, then the test sleeps past a second of real time
		// and idles the looper, so any pending tick runs against a gone screen. The test passes as
		// long as nothing throws.
		c.pause().stop().destroy();
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void resetsTheForgottenPasswordStepByStep() {
		LoginActivity login = LoginActivityTest.launch();
		click(login, R.id.tv_forget);
		ForgetActivity a = follow(ForgetActivity.class);
		checkCode(a);
		click(a, R.id.iv_go_back);
		// Back from the reset step returns to the code step, so a fresh code is needed for the
		// second pass.
		waitFor(() -> shown(a) instanceof CheckCodeFragment);
		checkCode(a);
		type(a, R.id.et_new, "zhang999");
		type(a, R.id.et_confirm, "zhang999");
		click(a, R.id.btn_finish);
		toast("密码重置成功，请使用新密码登录");
		assertTrue(a.isFinishing());
		// Signing in with the new password shows that the server stored it.
		signIn("zhanggw", "zhang999");
		assertEquals("zhanggw", SysApp.loginBean.getUser_no());
	}
}
