/*
 * Tests the settings menu and the screens it opens: account, personal info, password change,
 * devices, push switch, about, intro and advice. The static helpers are shared with
 * SwitchAccActivityTest. setting signs in first and builds the menu, and myAcc goes one level
 * deeper. assertStarted and follow each consume the next started intent, so their calls must match
 * the order in which taps start screens. Server-side effects are read back from the server field
 * after waitFor, because the screens load and save asynchronously.
 */
package com.lanlavel.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.gy.code.comfig.SystemConfig;
import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.MainActivity;
import com.lanlavel.activity.login.LoginActivity;
import com.lanlavel.activity.web.AgreementPrivacyActivity;
import com.lanlavel.global.SysApp;
import com.lanlavel.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SettingActivityTest extends AppTestBase {

	/**
	 * Builds a fresh view for every position with getView(i, null, lv), so all rows are read
	 * whether or not they are laid out on screen. An empty adapter gives an empty list.
	 */
	static List<String> rows(ListView lv, int textId) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			out.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(textId)).getText().toString());
		}
		return out;
	}

	/**
	 * Always targets the lv_item list. The row's position is passed as both position and id, and a
	 * new row view is built for the click.
	 */
	static void clickRow(Activity a, int pos) {
		ListView lv = a.findViewById(R.id.lv_item);
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Works for EditText fields too, since they are TextViews.
	 */
	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	static void assertStarted(Class<?> expected) {
		// Fails if nothing was started since the last intent was consumed.
		assertEquals(expected.getName(), nextStarted().getComponent().getClassName());
	}

	static SettingActivity setting(String userNo, String password) {
		// Sign-in comes first, so the menu is created with that account's session.
		signIn(userNo, password);
		return Robolectric.buildActivity(SettingActivity.class).setup().get();
	}

	static MyAccActivity myAcc(String userNo, String password) {
		// Row 0 is the account entry, as menuOpensSettingsWithFourRowsInOrder fixes.
		clickRow(setting(userNo, password), 0);
		return follow(MyAccActivity.class);
	}

	@Test
	public void menuOpensSettingsWithFourRowsInOrder() {
		signIn("wangjl", "wang1234");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The left icon is looked up only once it exists, since the main screen may build it after
		// setup.
		waitFor(() -> main.findViewById(R.id.iv_left) != null);
		click(main, R.id.iv_left);
		SettingActivity s = follow(SettingActivity.class);
		assertEquals(Arrays.asList("我的账户", "我的设备", "关于我们", "个性化设置"), rows(s.findViewById(R.id.lv_item), R.id.tv_name));
		// Parallel to the four row labels above: clicking row i must start screens[i].
		Class<?>[] screens = {MyAccActivity.class, MyDeviceActivity.class, AboutActivity.class, PersonalitySetting.class};
		for (int i = 0; i < screens.length; i++) {
			clickRow(s, i);
			assertStarted(screens[i]);
		}
	}

	@Test
	public void myAccountShowsUserOpensRowsAndLogsOutEverywhere() {
		SettingActivity s = setting("wangjl", "wang1234");
		clickRow(s, 0);
		MyAccActivity acc = follow(MyAccActivity.class);
		assertEquals("王建林", text(acc, R.id.tv_hint));
		assertEquals("(wangjl)", text(acc, R.id.tv_hint2));
		// Each tap starts one screen, and the next assertStarted consumes it.
		click(acc, R.id.ll_info);
		assertStarted(InfoActivity.class);
		click(acc, R.id.tv_switch);
		assertStarted(SwitchAccActivity.class);
		click(acc, R.id.tv_changePwd);
		assertStarted(ChangePwdActivity.class);

		click(acc, R.id.btn_exit);
		assertStarted(LoginActivity.class);
		// the app's logout plus each of the two logout_url the stand-in returns
		waitFor(() -> Collections.frequency(server.requests(), "logout_json.php modify") == 3);
		// Logout must clear the server session, the in-memory login, the cookies and the stored
		// flags and user info.
		assertFalse(server.signedIn("wangjl"));
		assertNull(SysApp.loginBean);
		assertTrue(SystemConfig.cookies.isEmpty());
		assertFalse(PreferenceUtils.getIsLogin(acc));
		assertTrue(TextUtils.isEmpty(PreferenceUtils.getUserInfo(acc)));
		// Logout finishes the settings menu as well as the account screen.
		assertTrue(acc.isFinishing() && s.isFinishing());
	}

	@Test
	public void personalInfoShowsServerUserAndSignedInDetails() {
		MyAccActivity acc = myAcc("lidz", "li123456");
		click(acc, R.id.ll_info);
		InfoActivity info = follow(InfoActivity.class);
		// The details arrive asynchronously, so the test waits for the username before reading the
		// other fields.
		waitFor(() -> "lidz".equals(text(info, R.id.tv_username)));
		assertEquals("李东志", text(info, R.id.tv_title));
		assertEquals("李东志", text(info, R.id.tv_name));
		assertEquals("浦东店", text(info, R.id.tv_group));
		assertEquals("13800000002", text(info, R.id.tv_mobile));
		assertEquals("上海浦东汽车销售服务有限公司", text(info, R.id.tv_company));
		assertEquals("上海市浦东新区世纪大道100号", text(info, R.id.tv_address));
	}

	/**
	 * Opens the password screen for a fixed account, going through the menu and the account
	 * screen.
	 */
	private static ChangePwdActivity changePwd() {
		click(myAcc("wangjl", "wang1234"), R.id.tv_changePwd);
		return follow(ChangePwdActivity.class);
	}

	@Test
	public void changePasswordSignsOutAndNewPasswordSignsIn() {
		ChangePwdActivity c = changePwd();
		type(c, R.id.et_original, "wang1234");
		type(c, R.id.et_newpwd, "abc12345");
		type(c, R.id.et_confirm, "abc12345");
		click(c, R.id.ll_save);
		// The success hint is set only after the server replies; the test waits for it before the
		// remaining checks.
		waitFor(() -> "修改成功".equals(text(c, R.id.tv_hint)));
		assertStarted(LoginActivity.class);
		assertTrue(c.isFinishing());
		assertNull(SysApp.loginBean);
		// A sign-in with the new password succeeds, which shows that the change reached the
		// server.
		signIn("wangjl", "abc12345");
		assertEquals("wangjl", SysApp.loginBean.getUser_no());
	}

	@Test
	public void changePasswordHintsInOrderThenServerRefusesWrongOld() {
		ChangePwdActivity c = changePwd();
		// Each step is old, new, confirm, matched by index with hints. For example {x, abcdefg,
		// ""} gets new_pwd_rule and {x, abc123, ""} gets type_confirm_pwd.
		String[][] steps = {{"", "", ""}, {"x", "", ""}, {"x", "abcdefg", ""}, {"x", "abc123", ""}, {"x", "abc123", "abc124"}};
		int[] hints = {R.string.type_old_pwd, R.string.type_new_pwd, R.string.new_pwd_rule, R.string.type_confirm_pwd, R.string.pwd_not_same};
		for (int i = 0; i < steps.length; i++) {
			type(c, R.id.et_original, steps[i][0]);
			type(c, R.id.et_newpwd, steps[i][1]);
			type(c, R.id.et_confirm, steps[i][2]);
			click(c, R.id.ll_save);
			assertEquals(c.getString(hints[i]), text(c, R.id.tv_hint));
		}
		// None of the five failing steps may send the modify request.
		assertFalse(server.requests().contains("userpwmanage_json.php modify"));
		// The last step's fields with a matching confirmation pass the local checks, so only the
		// server can reject the wrong old password.
		type(c, R.id.et_confirm, "abc123");
		click(c, R.id.ll_save);
		assertEquals("原密码错误", waitForToast());
		// The refused change leaves the stored password as it was.
		assertEquals("wang1234", server.password("wangjl"));
	}

	@Test
	public void devicesFromServerAndDeleteReloads() {
		clickRow(setting("wangjl", "wang1234"), 1);
		MyDeviceActivity d = follow(MyDeviceActivity.class);
		ListView lv = d.findViewById(R.id.lv_item);
		// The list is filled by a server reply, so its count is waited for rather than read at
		// once.
		waitFor(() -> lv.getAdapter().getCount() == 2);
		assertEquals(Arrays.asList("Android 手机", "Chrome 浏览器"), rows(lv, R.id.tv_name));
		// performClick returns true only if the delete button has a click listener.
		assertTrue(lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn_delete).performClick());
		waitFor(() -> lv.getAdapter().getCount() == 1);
		assertEquals(Arrays.asList("Chrome 浏览器"), rows(lv, R.id.tv_name));
	}

	@Test
	public void deletingTheLastDeviceEmptiesTheList() {
		clickRow(setting("zhanggw", "zhang123"), 1);
		ListView lv = follow(MyDeviceActivity.class).findViewById(R.id.lv_item);
		waitFor(() -> lv.getCount() == 1);
		assertTrue(lv.getAdapter().getView(0, null, lv).findViewById(R.id.btn_delete).performClick());
		// Waits for the second list request, the reload after the delete, before expecting the
		// list to be empty.
		waitFor(() -> Collections.frequency(server.requests(), "equipmentmanage_json.php list") == 2);
		waitFor(() -> lv.getCount() == 0);
	}

	@Test
	public void pushSwitchShowsAndStoresSettingAndClearSignsOut() {
		SettingActivity s = setting("wangjl", "wang1234");
		clickRow(s, 3);
		PersonalitySetting p = follow(PersonalitySetting.class);
		// Stores the account's user info on the device before the switch is read.
		PreferenceUtils.saveUserInfo(p, "wangjl", "wang1234", "1001", "13800000001");
		CheckBox cb = p.findViewById(R.id.cb_push);
		// The dialog captured here is the latest one at this moment; the wait below needs it
		// hidden again.
		Dialog progress = ShadowDialog.getLatestDialog();
		waitFor(() -> cb.isChecked() && !progress.isShowing());
		// The loaded checked state matches a stored setting of "1".
		assertEquals("1", server.pushSetting("wangjl"));
		cb.performClick();
		// Unchecking the box stores "2" on the server.
		waitFor(() -> "2".equals(server.pushSetting("wangjl")));

		click(p, R.id.ll_clear);
		// The clear action asks first; only the dialog's confirm leads on to login.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
		assertStarted(LoginActivity.class);
		assertNull(PreferenceUtils.getUserName(p));
		assertTrue(TextUtils.isEmpty(PreferenceUtils.getUserInfo(p)));
		assertFalse(PreferenceUtils.getIsLogin(p));
		assertTrue(SystemConfig.cookies.isEmpty());
		// Clearing signs out fully and finishes the settings menu as well as this screen.
		assertTrue(p.isFinishing() && s.isFinishing());
	}

	/**
	 * Opens the about screen for a fixed account through menu row 2.
	 */
	private static AboutActivity about() {
		clickRow(setting("lidz", "li123456"), 2);
		return follow(AboutActivity.class);
	}

	@Test
	public void aboutShowsVersionAndOpensItsRows() {
		AboutActivity a = about();
		assertEquals("版本1.0", text(a, R.id.tv_version));
		click(a, R.id.ll_advice);
		assertStarted(AdviceActivity.class);
		click(a, R.id.ll_intro);
		assertStarted(IntroActivity.class);
		click(a, R.id.ll_privacy);
		// The privacy row passes its page address as the url extra.
		assertEquals("https://m01.service.example/wj.html", nextStarted().getStringExtra("url"));
		click(a, R.id.ll_agreement);
		android.content.Intent agreement = nextStarted();
		assertEquals(AgreementPrivacyActivity.class.getName(), agreement.getComponent().getClassName());
		assertEquals("https://m01.service.example/wja.html", agreement.getStringExtra("url"));
	}

	@Test
	public void introShowsServerContentAfterItsStyle() {
		click(about(), R.id.ll_intro);
		IntroActivity intro = follow(IntroActivity.class);
		waitFor(() -> text(intro, R.id.tv_content).startsWith("经销商CRM"));
		assertTrue(text(intro, R.id.tv_content).contains("为汽车经销商的店长与销售顾问"));
		// The text is checked only after the intro has loaded, so any markup has been removed from
		// what is shown.
		assertFalse(text(intro, R.id.tv_content).contains("color"));
	}

	@Test
	public void adviceEmptySendsNothingTextIsStoredAndScreenCloses() {
		click(about(), R.id.ll_advice);
		AdviceActivity adv = follow(AdviceActivity.class);
		// This first tap, with an empty field, must send nothing; the single save counted below
		// shows it.
		click(adv, R.id.btn_sumbit);
		type(adv, R.id.et_content, "希望增加客户标签");
		click(adv, R.id.btn_sumbit);
		waitFor(() -> adv.getString(R.string.thanks_advice).equals(text(adv, R.id.tv_hint)));
		assertEquals(Arrays.asList("希望增加客户标签"), server.suggestions());
		assertEquals(1, Collections.frequency(server.requests(), "suggestmanage_json.php save"));
		// Success is shown in the hint, not as a toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		waitFor(adv::isFinishing);
	}
}
