/*
 * Checks unbinding an account from a mobile. From the mobile tab of login it opens the unbind
 * screen, then sends and enters the code. A dialog lists the accounts on that number, and tapping
 * one unbinds it before login opens again. The server then holds an empty mobile for the chosen
 * account and keeps the number on the other one.
 */
package com.lanlavel.activity.login;

import static com.lanlavel.activity.login.LoginActivityTest.countsDown;
import static com.lanlavel.activity.login.LoginActivityTest.dialog;
import static com.lanlavel.activity.login.LoginActivityTest.toast;
import static com.lanlavel.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

public class UnbindActivityTest extends AppTestBase {

	@Test
	public void unbindsTheChosenAccountFromTheMobile() {
		LoginActivity login = LoginActivityTest.launch();
		((RadioGroup) login.findViewById(R.id.rg_login)).check(R.id.rb_mobile);
		click(login, R.id.tv_unbind);
		UnbindActivity a = follow(UnbindActivity.class);
		Button send = a.findViewById(R.id.btn_sendCode);
		type(a, R.id.ed_mobile, "13800000008");
		click(a, R.id.btn_sendCode);
		toast("验证码已发送，请注意查收");
		countsDown(send, "秒后重发");
		ReflectionHelpers.setField(a, "count", 1); // the count runs on real time: end it
		// The send button is enabled again once the count ends.
		waitFor(send::isEnabled);

		type(a, R.id.et_code, server.lastCode("13800000008"));
		click(a, R.id.btn_unbind);
		Dialog d = dialog(R.id.lv_user_account, null);
		ListView list = d.findViewById(R.id.lv_user_account);
		assertEquals(2, list.getCount());
		// Rows are maps keyed by userNo in no fixed order, so zhouyg2 is looked up at row 0 and
		// otherwise taken as row 1.
		int pick = ((Map<?, ?>) list.getItemAtPosition(0)).get("userNo").equals("zhouyg2") ? 0 : 1;
		// The row view comes from the adapter rather than getChildAt, so it exists even before the
		// dialog's list is laid out. It is also the view passed to performItemClick.
		View row = list.getAdapter().getView(pick, null, list);
		assertEquals("zhouyg2", ((TextView) row.findViewById(R.id.tv_user_no)).getText().toString());
		list.performItemClick(row, pick, pick);
		toast("解绑成功");
		follow(LoginActivity.class);
		assertTrue(a.isFinishing());
		// Only the chosen account's mobile becomes ""; zhouyg keeps 13800000008.
		assertEquals("", server.mobile("zhouyg2"));
		assertEquals("13800000008", server.mobile("zhouyg"));
	}
}
