/*
 * Walks through binding a mobile to a signed-in account that has none. A ten-digit number is
 * refused both by the bind hint and by the send toast. A code is sent and counted down, and the
 * server's last code for the number binds it. The screen then finishes and opens the
 * first-password screen with openLoginPage carried on. The helpers are shared from
 * LoginActivityTest.
 */
package com.lanlavel.activity.login;

import static com.lanlavel.activity.login.LoginActivityTest.countsDown;
import static com.lanlavel.activity.login.LoginActivityTest.text;
import static com.lanlavel.activity.login.LoginActivityTest.toast;
import static com.lanlavel.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.setting.InitPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class BindWithLoginActivityTest extends AppTestBase {

	@Test
	public void bindsTheMobileThenAsksForTheFirstPassword() {
		signIn("liuxm", "liu12345");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindWithLoginActivity.class)
				.putExtra("hasInitPwd", false).putExtra("openLoginPage", true);
		BindWithLoginActivity a = Robolectric.buildActivity(BindWithLoginActivity.class, intent).setup().get();
		Button send = a.findViewById(R.id.btn_sendCode);
		// "1390000000" has only ten digits, so it fails the eleven-digit check.
		type(a, R.id.et_mobile, "1390000000");
		click(a, R.id.btn_bind);
		assertEquals("请输入11位手机号", text(a, R.id.tv_hint));
		click(a, R.id.btn_sendCode);
		assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_mobile, "13900000005");
		click(a, R.id.btn_bind);
		// With a valid number and no code, the hint moves on to asking for the code.
		assertEquals("请输入验证码", text(a, R.id.tv_hint));

		click(a, R.id.btn_sendCode);
		toast("验证码已发送，请注意查收");
		countsDown(send, "秒后重新获取");
		// While the count runs, the send button has no click listener, so repeat taps cannot
		// resend. The listener comes back once the label returns to 获取验证码.
		assertFalse(send.hasOnClickListeners());
		ReflectionHelpers.setField(a, "startCount", false); // the count runs on real time: end it
		waitFor(() -> send.getText().toString().equals("获取验证码"));
		assertTrue(send.hasOnClickListeners());

		type(a, R.id.et_code, server.lastCode("13900000005"));
		click(a, R.id.btn_bind);
		toast("绑定成功");
		// openLoginPage from this screen's intent reaches InitPwdActivity.
		assertTrue(follow(InitPwdActivity.class).getIntent().getBooleanExtra("openLoginPage", false));
		assertTrue(a.isFinishing());
		// The server's record for liuxm now holds the bound number.
		assertEquals("13900000005", server.mobile("liuxm"));
	}
}
