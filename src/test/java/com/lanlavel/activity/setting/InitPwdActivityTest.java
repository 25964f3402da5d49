/*
 * Walks the first-password screen through its validation hints in order, then checks that a
 * matching valid pair is stored on the server and that control returns to login. The extras tell
 * the screen not to open the login page itself and that it was reached from binding.
 */
package com.lanlavel.activity.setting;

import static com.lanlavel.activity.login.LoginActivityTest.text;
import static com.lanlavel.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class InitPwdActivityTest extends AppTestBase {

	@Test
	public void setsTheFirstPasswordAndReturnsToLogin() {
		// The screen needs a signed-in account so that the saved password belongs to it.
		signIn("zhaoxs", "123456");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InitPwdActivity.class)
				.putExtra("openLoginPage", false).putExtra("fromBind", true);
		InitPwdActivity a = Robolectric.buildActivity(InitPwdActivity.class, intent).setup().get();
		// Each step is new password, confirmation, expected hint. Each step fixes the previous
		// failure, so the order fixes which check fires: empty new, then letters only, then empty
		// confirm, then mismatch, then success.
		String[][] steps = {{"", "", "请输入新密码"}, {"abcdef", "", "密码须为6-16位字母和数字的组合"},
				{"abc123", "", "请再次输入新密码"}, {"abc123", "abc124", "两次输入的密码不一致"}, {"abc123", "abc123", "修改成功"}};
		for (String[] s : steps) {
			type(a, R.id.et_new, s[0]);
			type(a, R.id.et_confirm, s[1]);
			click(a, R.id.btn_finish);
			// Only steps whose two fields are equal can reach the server: the all-empty first step
			// and the final abc123/abc123 step. For those the hint may be set later, so the test
			// waits before asserting.
			if (s[0].equals(s[1])) {
				waitFor(() -> text(a, R.id.tv_hint).equals(s[2]));
			}
			assertEquals(s[2], text(a, R.id.tv_hint));
		}
		// Consumes the next started intent, which must be the login screen.
		follow(LoginActivity.class);
		assertTrue(a.isFinishing());
		assertEquals("abc123", server.password("zhaoxs"));
	}
}
