package com.lanlavel.utils;

import static com.lanlavel.activity.login.LoginActivityTest.toast;
import static com.lanlavel.activity.login.LoginActivityTest.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.login.LoginActivity;
import com.lanlavel.activity.setting.AdviceActivity;
import com.lanlavel.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RedirectUtilsTest extends AppTestBase {

	@Test
	public void anEndedSessionOpensLoginAndClosesTheListeningScreens() {
		Application app = RuntimeEnvironment.getApplication();
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
		PreferenceUtils.saveIsLogin(app, true);
		type(advice, R.id.et_content, "希望增加报表");
		click(advice, R.id.btn_sumbit);
		follow(LoginActivity.class);
		toast("登录超时，请重新登录");
		assertTrue(advice.isFinishing());
		assertTrue(setting.isFinishing());
		assertFalse(PreferenceUtils.getIsLogin(app));
		assertTrue(server.suggestions().isEmpty());
		for (int code : new int[] {10, 11}) {
			SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
			PreferenceUtils.saveIsLogin(app, true);
			RedirectUtils.redirect(s, code);
			follow(LoginActivity.class);
			assertTrue(s.isFinishing());
			assertFalse(PreferenceUtils.getIsLogin(app));
		}
	}
}
