/*
 * Tests the login screen and provides helpers that the other login tests import: launch, type,
 * text, toast, countsDown and dialog. Account sign-in checks the empty-field toasts and a wrong
 * password. It also checks that remembered credentials let a later InitActivity launch go straight
 * on and refill the form. Mobile sign-in sends a dynamic password, counts down, then asks which
 * account to use. Accounts without a mobile, or with an initial password, are prompted to bind or
 * change it.
 */
package com.lanlavel.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.InitActivity;
import com.lanlavel.activity.MainActivity;
import com.lanlavel.activity.home.SelectActivity;
import com.lanlavel.activity.setting.InitPwdActivity;
import com.lanlavel.global.SysApp;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.widget.DrawableCheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LoginActivityTest extends AppTestBase {

	public static LoginActivity launch() {
		return Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	public static void toast(String expected) {
		// The expected text sits on the left, so a missing latest toast (null) compares false
		// instead of throwing.
		waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits for the code button to show 60 and then count on (the unit follows the number). */
	public static void countsDown(Button button, String unit) {
		// The first wait is for the 60 label and the second for it to change. The regex then
		// requires 50 to 59 with the same unit, such as "59秒后重发".
		waitFor(() -> button.getText().toString().equals("60" + unit));
		waitFor(() -> !button.getText().toString().equals("60" + unit));
		assertTrue(button.getText().toString().matches("5\\d" + unit));
	}

	/** The next dialog shown that holds the view id (the progress dialog is skipped). */
	public static Dialog dialog(int id, Dialog previous) {
		// A one-element array holds the dialog because the lambda can only capture effectively
		// final locals; the wait condition stores the latest dialog into it.
		Dialog[] d = new Dialog[1];
		// A dialog counts only if it differs from previous, is showing and holds the id. The
		// progress dialog lacks the id, so it is passed over.
		waitFor(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0] != previous && d[0].isShowing()
				&& d[0].findViewById(id) != null);
		return d[0];
	}

	@Test
	public void accountSignInRemembersAndSignsInByItselfNextLaunch() {
		LoginActivity a = launch();
		click(a, R.id.btn_login_normal);
		// Each missing field gets its own toast right away, the account first and then the
		// password.
		assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
		type(a, R.id.ed_account, "chenm2");
		click(a, R.id.btn_login_normal);
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(a, R.id.ed_pwd, "wrong1");
		click(a, R.id.btn_login_normal);
		toast("账号或密码错误");
		assertFalse(a.isFinishing());
		type(a, R.id.ed_pwd, "chen1234");
		click(a, R.id.btn_login_normal);
		follow(SelectActivity.class);
		assertTrue(a.isFinishing());
		assertEquals("chenm2", SysApp.loginBean.getUser_no());

		// With privacy agreed and no signed-in user, InitActivity is expected to sign in from the
		// saved credentials and reach SelectActivity.
		PreferenceUtils.setAgreementPrivacy(RuntimeEnvironment.getApplication(), true);
		SysApp.loginBean = null;
		Robolectric.buildActivity(InitActivity.class).setup();
		follow(SelectActivity.class);

		LoginActivity again = launch();
		assertEquals("chenm2", text(again, R.id.ed_account));
		assertEquals("chen1234", text(again, R.id.ed_pwd));
	}

	@Test
	public void signInWithoutRememberKeepsNoPassword() {
		LoginActivity a = launch();
		((DrawableCheckBox) a.findViewById(R.id.ck_forget)).setChecked(false);
		type(a, R.id.ed_account, "zhanggw");
		type(a, R.id.ed_pwd, "zhang123");
		click(a, R.id.btn_login_normal);
		follow(MainActivity.class);
		// With remember unchecked, userPwd is absent from the userInfos preferences, and a fresh
		// launch shows an empty password.
		assertNull(a.getSharedPreferences("userInfos", Context.MODE_PRIVATE).getString("userPwd", null));
		assertEquals("", text(launch(), R.id.ed_pwd));
	}

	@Test
	public void mobileCodeSignInAsksWhichAccount() {
		LoginActivity a = launch();
		((RadioGroup) a.findViewById(R.id.rg_login)).check(R.id.rb_mobile);
		Button get = a.findViewById(R.id.btn_get_pwd);
		type(a, R.id.ed_phone, "1380000000");
		click(a, R.id.btn_get_pwd);
		assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
		// A rejected number leaves the server with no code for it.
		assertNull(server.lastCode("1380000000"));
		type(a, R.id.ed_phone, "13800000008");
		click(a, R.id.btn_get_pwd);
		toast("动态密码已发送，请注意查收");
		assertFalse(get.isEnabled());
		countsDown(get, "秒后重发");
		ReflectionHelpers.setField(a, "count", 1); // the count runs on real time: end it
		waitFor(() -> get.isEnabled() && get.getText().toString().equals("获取动态密码"));

		type(a, R.id.ed_d_pwd, server.lastCode("13800000008"));
		click(a, R.id.btn_login_mobile);
		// Passing null as previous accepts the first dialog that shows the account list.
		Dialog d = dialog(R.id.listView1, null);
		ListView list = d.findViewById(R.id.listView1);
		assertEquals(3, list.getCount());
		d.findViewById(R.id.tv_confirm).performClick();
		assertEquals("请选择要登录的账号", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 0, 0);
		d.findViewById(R.id.tv_confirm).performClick();
		// Row 0 with confirm leaves the dialog open, unlike the empty-choice case, which only
		// shows a toast.
		assertTrue(d.isShowing());
		// The list order is not fixed, so zhouyg2 is taken from row 1 if it is there and otherwise
		// from row 2.
		int pick = list.getItemAtPosition(1).equals("zhouyg2") ? 1 : 2;
		list.performItemClick(null, pick, pick);
		assertEquals("zhouyg2", ((TextView) d.findViewById(R.id.tvSelect)).getText().toString());
		d.findViewById(R.id.tv_confirm).performClick();
		follow(MainActivity.class);
		assertEquals("zhouyg2", SysApp.loginBean.getUser_no());
		assertTrue(server.signedIn("zhouyg2"));
	}

	@Test
	public void promptsToBindOrSetPasswordAfterSignIn() {
		LoginActivity a = launch();
		type(a, R.id.ed_account, "liuxm");
		type(a, R.id.ed_pwd, "liu12345");
		click(a, R.id.btn_login_normal);
		Dialog d = dialog(R.id.tv_hint, null);
		assertEquals("您的账号还未绑定手机，是否立即绑定？", ((TextView) d.findViewById(R.id.tv_hint)).getText().toString());
		d.findViewById(R.id.tv_cancel).performClick();
		shadowOf(a.getMainLooper()).idle();
		assertFalse(d.isShowing());
		// Cancel closes the prompt without starting any screen or finishing login.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
		click(a, R.id.btn_login_normal);
		// Passing the cancelled dialog as previous makes the wait skip it and return the fresh
		// prompt.
		dialog(R.id.tv_hint, d).findViewById(R.id.tv_confirm).performClick();
		assertTrue(follow(BindWithLoginActivity.class).getIntent().getBooleanExtra("hasInitPwd", false));

		type(a, R.id.ed_account, "zhaoxs");
		type(a, R.id.ed_pwd, "123456");
		click(a, R.id.btn_login_normal);
		Dialog p = dialog(R.id.tv_hint, d);
		assertEquals("您的密码为初始密码，为了账号安全，是否立即修改密码？", ((TextView) p.findViewById(R.id.tv_hint)).getText().toString());
		p.findViewById(R.id.tv_confirm).performClick();
		InitPwdActivity init = follow(InitPwdActivity.class);
		// Confirming the initial-password prompt opens InitPwdActivity with fromBind set, while
		// zhaoxs stays signed in.
		assertTrue(init.getIntent().getBooleanExtra("fromBind", false));
		assertEquals("zhaoxs", SysApp.loginBean.getUser_no());
	}
}
