/*
 * Opens the bind screen the way a user does, from the login page, and checks its hint order, the
 * code request and the final binding recorded on the server. A second test taps bind with only a
 * mobile typed, before the code reply, and checks that the screen stays open.
 */
package com.lanlavel.activity.setting;

import static com.lanlavel.activity.login.LoginActivityTest.launch;
import static com.lanlavel.activity.login.LoginActivityTest.text;
import static com.lanlavel.activity.login.LoginActivityTest.toast;
import static com.lanlavel.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioGroup;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.login.LoginActivity;

import org.junit.Test;

public class RebindActivityTest extends AppTestBase {

	/** Opens the bind screen as a user does: the login page's mobile tab, then its bind link. */
	private static RebindActivity openFromLogin() {
		LoginActivity login = launch();
		((RadioGroup) login.findViewById(R.id.rg_login)).check(R.id.rb_mobile);
		// The bind link is tapped only after the mobile tab has been checked.
		click(login, R.id.tv_bind);
		return follow(RebindActivity.class);
	}

	@Test
	public void bindsAMobileFromTheLoginPage() {
		RebindActivity a = openFromLogin();
		click(a, R.id.btn_bind);
		assertEquals("请输入账号", text(a, R.id.tv_hint));
		// ids and steps are paired by index: filling ids[i] clears that field's hint, and the next
		// tap shows the hint for the following field, ending at the code hint once the mobile is
		// set.
		int[] ids = {R.id.ed_account, R.id.ed_pwd, R.id.ed_mobile};
		String[][] steps = {{"liuxm", "请输入密码"}, {"liu12345", "请输入11位手机号"}, {"13900000007", "请输入验证码"}};
		for (int i = 0; i < ids.length; i++) {
			type(a, ids[i], steps[i][0]);
			click(a, R.id.btn_bind);
			assertEquals(steps[i][1], text(a, R.id.tv_hint));
		}
		// The code must be requested first; the code typed below is the last one the server issued
		// for that number.
		click(a, R.id.btn_sendCode);
		toast("验证码已发送，请注意查收");
		type(a, R.id.et_code, server.lastCode("13900000007"));
		click(a, R.id.btn_bind);
		toast("绑定成功");
		assertTrue(a.isFinishing());
		assertEquals("13900000007", server.mobile("liuxm"));
	}

	@Test
	public void codeReplyAfterAnEmptyBindTapIsNoBind() {
		RebindActivity a = openFromLogin();
		type(a, R.id.ed_mobile, "13900000007");
		click(a, R.id.btn_sendCode);
		// This bind tap has no account or password, and it comes before the toast that follows the
		// code request.
		click(a, R.id.btn_bind);
		toast("验证码已发送，请注意查收");
		assertFalse(a.isFinishing());
	}
}
