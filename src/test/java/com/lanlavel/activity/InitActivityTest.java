/*
 * Robolectric tests of the launch screen: the privacy dialog and its buttons, the splash delay
 * before the guide or login, replies to the version check, and the routing of a remembered
 * sign-in. Each test starts InitActivity with a launcher intent. It then reads which activity was
 * started by draining the application's queue of started activities, skipping intents that have no
 * component. remember seeds the preferences so the launch takes the auto-login path against the
 * test server.
 */
package com.lanlavel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.guidePage.GuidePageActivity;
import com.lanlavel.activity.home.SelectActivity;
import com.lanlavel.activity.login.LoginActivity;
import com.lanlavel.activity.web.AgreementPrivacyActivity;
import com.lanlavel.utils.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

public class InitActivityTest extends AppTestBase {

	/**
	 * The intent is built as a launcher would send it, and setup drives the activity through
	 * create, start and resume.
	 */
	private static InitActivity launch() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), InitActivity.class.getName());
		return Robolectric.buildActivity(InitActivity.class, launch).setup().get();
	}

	/** Idles the given time and returns the class of the first activity started (the permission request skipped), or null. */
	private static String startedWithin(long ms) {
		// Advancing the main looper's clock runs every delayed post that falls due within ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		Intent next;
		// Each call removes one intent from the queue, so intents without a component, such as the
		// permission request, are consumed and skipped.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (next.getComponent() != null) {
				return next.getComponent().getClassName();
			}
		}
		return null;
	}

	/**
	 * Saves agreed privacy, a logged-in password login (not a mobile one) and these credentials,
	 * so the next launch tries to sign in with them.
	 */
	private static void remember(String userNo, String password, String userId, String mobile) {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceUtils.setAgreementPrivacy(context, true);
		PreferenceUtils.saveIsLogin(context, true);
		PreferenceUtils.saveIsMobileLogin(context, false);
		PreferenceUtils.saveUserInfo(context, userNo, password, userId, mobile);
	}

	@Test
	public void privacyDialogLinksAndDisagreeClosesTheApp() {
		InitActivity init = launch();
		// The dialog is already showing once setup returns, so no idling is needed before reading
		// it.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("不同意并退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

		// The privacy link opens the agreement page and passes its address in the url extra.
		assertTrue(dialog.findViewById(R.id.tv_privacy).performClick());
		Intent privacy = nextStarted();
		assertEquals(AgreementPrivacyActivity.class.getName(), privacy.getComponent().getClassName());
		assertEquals("https://m01.host.example/wj.html", privacy.getStringExtra("url"));

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Five seconds is longer than the splash delay, so null means the disagree path started
		// nothing.
		assertNull(startedWithin(5000));
		assertFalse(dialog.isShowing());
		assertTrue(init.isFinishing());
		// Disagreeing must leave the agreement unsaved, which brings the dialog back on the next
		// launch.
		assertFalse(PreferenceUtils.getAgreementPrivacy(init));
	}

	@Test
	public void afterAgreeFirstStartShowsGuideAndLaterOnesLogin() {
		InitActivity init = launch();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Nothing is started by 2.9 s but something is by 3.1 s, which pins the splash delay
		// between those two times.
		assertNull(startedWithin(2900));
		assertFalse(init.isFinishing());
		assertEquals(GuidePageActivity.class.getName(), startedWithin(200));
		assertTrue(init.isFinishing());
		// The flag in the app_info preferences records that the first start has happened.
		assertTrue(init.getSharedPreferences("app_info", Context.MODE_PRIVATE).getBoolean("flag", false));

		// The count of shown dialogs staying the same proves the second launch skips the privacy
		// dialog, because agreement is now saved.
		int dialogs = ShadowDialog.getShownDialogs().size();
		launch();
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertNull(startedWithin(2900));
		// With the flag set, the same delay now leads to login instead of the guide.
		assertEquals(LoginActivity.class.getName(), startedWithin(200));
	}

	@Test
	public void backDuringTheSplashStartsNothing() {
		PreferenceUtils.setAgreementPrivacy(RuntimeEnvironment.getApplication(), true);
		// Back during the splash must cancel the pending start; 3.2 s is past the delay measured
		// above.
		launch().onBackPressed();
		assertNull(startedWithin(3200));
	}

	@Test
	public void refusedOrEmptyVersionReplyLeavesTheSplashForLogin() throws IOException {
		remember("wangjl", "wang1234", "1001", "13800000001");
		// A refusal reply sends the user to login and shows its msg as a toast.
		answering("{\"success\":0,\"msg\":\"系统维护中\"}");
		launch();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("系统维护中", waitForToast());

		// An empty body is sent with no content at all (length -1), and the app must still reach
		// login.
		answering("");
		launch();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void rememberedSignInLandsOnMainOrOnSelectForM2() {
		remember("wangjl", "wang1234", "1001", "13800000001");
		launch();
		// The remembered user signs in on their own and lands on the main screen; signedIn
		// confirms the server holds the session.
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(server.signedIn("wangjl"));

		// A second remembered user is routed to SelectActivity instead of the main screen.
		remember("chenm2", "chen1234", "1004", "13800000004");
		launch();
		assertEquals(SelectActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(server.signedIn("chenm2"));
	}

	@Test
	public void rejectedAutologinGoesToLogin() {
		// Only the user id differs from the accepted case (1002 against 1001), and that alone
		// makes the auto-login fail.
		remember("wangjl", "wang1234", "1002", "13800000001");
		launch();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("自动登录失败，请重新登录", waitForToast());
		// A failed auto-login must leave no server session for the user.
		assertFalse(server.signedIn("wangjl"));
	}
}
