/*
 * Tests account switching: the account list, a plain switch, a switch whose stored password is out
 * of date, and adding and deleting accounts. open must run first, since it sets the two fields
 * every test and assertSwitchedTo use. A switch counts only if main starts, the session and server
 * sign-in move to the chosen account and the old one is signed out.
 */
package com.lanlavel.activity.setting;

import static com.lanlavel.activity.setting.SettingActivityTest.assertStarted;
import static com.lanlavel.activity.setting.SettingActivityTest.clickRow;
import static com.lanlavel.activity.setting.SettingActivityTest.myAcc;
import static com.lanlavel.activity.setting.SettingActivityTest.rows;
import static com.lanlavel.activity.setting.SettingActivityTest.text;
import static com.lanlavel.activity.setting.SettingActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.MainActivity;
import com.lanlavel.global.SysApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class SwitchAccActivityTest extends AppTestBase {

	/**
	 * Set by open; null until it has run.
	 */
	private SwitchAccActivity switchAcc;
	private ListView lv;

	private void open() {
		click(myAcc("wangjl", "wang1234"), R.id.tv_switch);
		switchAcc = follow(SwitchAccActivity.class);
		lv = switchAcc.findViewById(R.id.lv_item);
		// Three stored accounts plus the trailing add row make four.
		waitFor(() -> lv.getAdapter().getCount() == 4);
	}

	/**
	 * Also checks that the previous account has been signed out on the server.
	 */
	private void assertSwitchedTo(String userNo) {
		assertStarted(MainActivity.class);
		assertEquals(userNo, SysApp.loginBean.getUser_no());
		assertTrue(server.signedIn(userNo));
		assertFalse(server.signedIn("wangjl"));
		assertTrue(switchAcc.isFinishing());
	}

	@Test
	public void listsAccountsAndSwitchMakesChosenTheSession() {
		open();
		assertEquals(Arrays.asList("王建林", "李东志", "张国伟", "添加账号"), rows(lv, R.id.tv_name));
		clickRow(switchAcc, 1);
		assertSwitchedTo("lidz");
	}

	@Test
	public void changedPasswordIsAskedAgainInDialog() {
		open();
		clickRow(switchAcc, 2);
		Dialog[] relogin = new Dialog[1];
		// The one-element array lets the lambda store the dialog it found. The ed_pwd check tells
		// the re-login dialog apart from any other latest dialog.
		waitFor(() -> (relogin[0] = ShadowDialog.getLatestDialog()) != null && relogin[0].findViewById(R.id.ed_pwd) != null);
		assertEquals("zhanggw", ((TextView) relogin[0].findViewById(R.id.tv_user)).getText().toString());
		EditText pwd = relogin[0].findViewById(R.id.ed_pwd);
		pwd.setText("wrong123");
		relogin[0].findViewById(R.id.tv_confirm).performClick();
		assertEquals("该账号密码已修改，请重新输入密码", waitForToast());
		// A wrong password keeps the dialog open for another try.
		assertTrue(relogin[0].isShowing());
		pwd.setText("zhang123");
		relogin[0].findViewById(R.id.tv_confirm).performClick();
		assertSwitchedTo("zhanggw");
	}

	@Test
	public void addChecksFieldsAndCredentialsThenDeleteAsksAndRemoves() {
		open();
		// Row 3 is the add row; it reveals the add panel instead of switching.
		clickRow(switchAcc, 3);
		assertEquals(View.VISIBLE, switchAcc.findViewById(R.id.ll_add).getVisibility());
		click(switchAcc, R.id.btn_add);
		// Hints come in order: username first, then password, then the server's rejection of wrong
		// credentials.
		assertEquals(switchAcc.getString(R.string.type_username), text(switchAcc, R.id.tv_hint));
		type(switchAcc, R.id.et_username, "zhouyg");
		click(switchAcc, R.id.btn_add);
		assertEquals(switchAcc.getString(R.string.type_password), text(switchAcc, R.id.tv_hint));
		type(switchAcc, R.id.et_pwd, "zhou0000");
		click(switchAcc, R.id.btn_add);
		waitFor(() -> switchAcc.getString(R.string.username_pwd_error).equals(text(switchAcc, R.id.tv_hint)));
		type(switchAcc, R.id.et_pwd, "zhou1234");
		click(switchAcc, R.id.btn_add);
		waitFor(() -> switchAcc.getString(R.string.operation_ok).equals(text(switchAcc, R.id.tv_hint)));
		// The new account is inserted before the add row, which stays last.
		waitFor(() -> lv.getAdapter().getCount() == 5);
		assertEquals(Arrays.asList("王建林", "李东志", "张国伟", "周永刚", "添加账号"), rows(lv, R.id.tv_name));
		// A successful add hides the panel again.
		assertEquals(View.GONE, switchAcc.findViewById(R.id.ll_add).getVisibility());

		// Deleting row 1 asks for confirmation; the list shrinks only after confirm.
		assertTrue(lv.getAdapter().getView(1, null, lv).findViewById(R.id.btn_delete).performClick());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
		waitFor(() -> lv.getAdapter().getCount() == 4);
		assertEquals(Arrays.asList("王建林", "张国伟", "周永刚", "添加账号"), rows(lv, R.id.tv_name));
	}
}
