/*
 * Signs in with an account the test expects to route through the select screen, then steps on to
 * MainActivity showing the user home fragment. It then posts a LogoutEvent on the default EventBus
 * and checks that both screens finish.
 */
package com.lanlavel.activity.home;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.MainActivity;
import com.lanlavel.activity.login.LoginActivity;
import com.lanlavel.activity.top.HomeUserFragment;
import com.lanlavel.event.LogoutEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.greenrobot.event.EventBus;

public class SelectActivityTest extends AppTestBase {

	@Test
	public void m2UserLandsOnSelectThenMainAndLogoutClosesBoth() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.ed_account)).setText("chenm2");
		((EditText) login.findViewById(R.id.ed_pwd)).setText("chen1234");
		click(login, R.id.btn_login_normal);
		SelectActivity select = follow(SelectActivity.class);
		click(select, R.id.btn_next);
		MainActivity main = follow(MainActivity.class);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof HomeUserFragment);

		// isFinishing is checked right after the post on the test thread, so both activities must
		// finish during the post call itself.
		EventBus.getDefault().post(new LogoutEvent());
		assertTrue(select.isFinishing());
		assertTrue(main.isFinishing());
	}
}
