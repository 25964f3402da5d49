/*
 * Robolectric tests of the main screen's fragments against the test server: the leader and adviser
 * homes with their counts, the organisation picker, reminders, discovery and data lists, and the
 * back stack. Each test signs in through the real login request and builds MainActivity. It then
 * polls with waitFor until replies arriving from the client's thread are on screen. The helpers
 * read the fragment in fl_fragment, build list rows straight from the adapter, and read badge text
 * from HintImageView's content field. Pages opened from tiles are checked through the URL the
 * browser fragment's WebView loaded last.
 */
package com.lanlavel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.home.FourSListFragment;
import com.lanlavel.activity.setting.SettingActivity;
import com.lanlavel.activity.top.DataFragment;
import com.lanlavel.activity.top.DiscoveryFragment;
import com.lanlavel.activity.top.DiscoveryFragmentOld;
import com.lanlavel.activity.top.HomeMgrFragment;
import com.lanlavel.activity.top.HomeUserFragment;
import com.lanlavel.activity.top.RemindFragment;
import com.lanlavel.activity.web.BrowserFragment;
import com.lanlavel.global.SysApp;
import com.lanlavel.utils.CacheUtil;
import com.lanlavel.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

public class MainActivityTest extends AppTestBase {

	@Before
	public void resetCache() {
		// CacheUtil is static: a reply cached by an earlier test (or step) would stand in for a fetch.
		ReflectionHelpers.setField(CacheUtil.getInstance(), "lastTime", 0L);
		// Both cached replies are cleared together with the time, so nothing a test cached can be
		// shown in place of a fresh reply.
		ReflectionHelpers.setField(CacheUtil.getInstance(), "leadInfo", null);
		ReflectionHelpers.setField(CacheUtil.getInstance(), "normalInfo", null);
	}

	private static MainActivity main() {
		// setup runs create, start and resume, so the first fragment is attached when this
		// returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static Fragment top(MainActivity m) {
		// This is the fragment now in fl_fragment, the container that every screen change
		// replaces.
		return m.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
	}

	private static String badge(View v) {
		// Reads HintImageView's private content field; a null value means no badge is drawn.
		return ReflectionHelpers.getField(v, "content");
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int rows(Activity a) {
		ListView lv = (ListView) a.findViewById(R.id.lv_item);
		// Returns -1 when the fragment on top has no lv_item list, so a wait on a row count just
		// keeps polling instead of failing.
		return lv == null ? -1 : lv.getAdapter().getCount();
	}

	private static View row(Activity a, int pos) {
		ListView lv = (ListView) a.findViewById(R.id.lv_item);
		// A fresh row view is built from the adapter instead of a laid-out child, so rows that are
		// off screen or not yet laid out can be read too.
		return lv.getAdapter().getView(pos, null, lv);
	}

	private static String rowBadge(Activity a, int pos) {
		return badge(row(a, pos).findViewById(R.id.iv_icon));
	}

	private static String rowName(Activity a, int pos) {
		return ((TextView) row(a, pos).findViewById(R.id.tv_name)).getText().toString();
	}

	private static void tap(Activity a, int pos) {
		ListView lv = (ListView) a.findViewById(R.id.lv_item);
		// The position is passed as the id as well, and the click reaches the list's item click
		// listener just as a touch would.
		lv.performItemClick(row(a, pos), pos, pos);
	}

	/** The URL the BrowserFragment now on top loaded. */
	private static String page(MainActivity m) {
		// The click only schedules the fragment change, so the browser fragment is awaited before
		// its WebView is read.
		waitFor(() -> top(m) instanceof BrowserFragment);
		return shadowOf((WebView) m.findViewById(R.id.wv_browser)).getLastLoadedUrl();
	}

	private static void back(MainActivity m, Class<?> expected) {
		// onKeyDown must report Back as handled; the activity stays open while the stack pops to
		// the expected fragment.
		assertTrue(m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		waitFor(() -> expected.isInstance(top(m)));
	}

	/** Lets replies still on their way arrive. */
	private static void settle() {
		// There are 25 rounds, each 50 ms of looper time and 20 ms of real sleep, which is about
		// half a second of wall time for replies that no condition waits on.
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	@Test
	public void leaderHomeShowsCountsAndOpensReports() {
		signIn("wangjl", "wang1234");
		// Clearing role_name lets the wait below detect that the user info was fetched again.
		SysApp.loginBean.role_name = null;
		MainActivity m = main();
		assertTrue(top(m) instanceof HomeMgrFragment);
		// role_name and the title both come from replies, so both are polled together.
		waitFor(() -> "区域经理".equals(SysApp.loginBean.role_name) && "华东区".equals(text(m, R.id.tv_title)));
		assertEquals("99+", badge(m.findViewById(R.id.iv_file)));
		assertEquals("5", badge(m.findViewById(R.id.iv_approve)));
		assertNull(badge(m.findViewById(R.id.iv_improve)));
		assertEquals(View.VISIBLE, m.findViewById(R.id.view_com_dot).getVisibility());
		assertEquals(View.GONE, m.findViewById(R.id.view_department_dot).getVisibility());
		assertEquals(View.VISIBLE, m.findViewById(R.id.view_group_dot).getVisibility());

		click(m, R.id.ll_approve);
		String url = "https://api.appserver.example/index/approveArea.html";
		assertEquals(url, page(m));
		// Opening the page must copy the session cookie into the WebView's cookie store for that
		// URL.
		assertTrue(CookieManager.getInstance().getCookie(url).contains("PHPSESSID="));

		// Back on the home, the counts are fetched again but the user info is not.
		SysApp.loginBean.role_name = "x";
		// Clearing the cache makes the home fetch its counts again instead of reading them from
		// CacheUtil.
		resetCache();
		click(m, R.id.iv_go_back);
		waitFor(() -> top(m) instanceof HomeMgrFragment && "99+".equals(badge(m.findViewById(R.id.iv_file))));
		settle();
		// After settle, role_name still reading x proves that no user-info reply came back and
		// overwrote it.
		assertEquals("x", SysApp.loginBean.role_name);

		// For a second user, the title is the company name and the organisation switch iv_right is
		// hidden.
		signIn("lidz", "li123456");
		MainActivity six = main();
		assertEquals("上海浦东汽车销售服务有限公司", text(six, R.id.tv_title));
		assertEquals(View.GONE, six.findViewById(R.id.iv_right).getVisibility());
	}

	@Test
	public void choosingAnOrganisationReloadsTheHome() {
		signIn("wangjl", "wang1234");
		MainActivity m = main();
		waitFor(() -> "99+".equals(badge(m.findViewById(R.id.iv_file))));
		click(m, R.id.iv_right);
		// The picker first lists two regions; tapping one lists its stores, and tapping a store
		// returns to the home with that store's counts.
		waitFor(() -> top(m) instanceof FourSListFragment && rows(m) == 2);
		assertEquals("华东区", rowName(m, 0));
		assertEquals("华南区", rowName(m, 1));
		tap(m, 0);
		waitFor(() -> "上海浦东店".equals(rowName(m, 0)));
		assertEquals("杭州西湖店", rowName(m, 1));
		// The cache is cleared before the last tap, so the home fetches counts for the chosen
		// store.
		resetCache();
		tap(m, 0);
		waitFor(() -> top(m) instanceof HomeMgrFragment && "42".equals(badge(m.findViewById(R.id.iv_file))));
		assertEquals("浦东店", text(m, R.id.tv_title));
		assertEquals("3", badge(m.findViewById(R.id.iv_improve)));
		assertNull(badge(m.findViewById(R.id.iv_approve)));

		click(m, R.id.ll_approve);
		// The chosen store's id, 101, is carried into the page URL as orgId.
		assertEquals("https://api.appserver.example/index/approveArea.html?orgId=101", page(m));
		back(m, HomeMgrFragment.class);

		// iv_right on a store's home leaves the organisation: the counts return to the region
		// values and the saved org id becomes the string "null".
		click(m, R.id.iv_right);
		waitFor(() -> "99+".equals(badge(m.findViewById(R.id.iv_file))));
		assertNull(badge(m.findViewById(R.id.iv_improve)));
		assertEquals("null", PreferenceUtils.getOrgId(m));
		assertTrue(top(m) instanceof HomeMgrFragment);
	}

	@Test
	public void leavingAnOrganisationShowsTheHomeTitleAgain() {
		signIn("wangjl", "wang1234");
		// With type id 4 and org 101 saved before the build, the home opens on that store's counts
		// (42) and name.
		SysApp.loginBean.setType_id(4);
		PreferenceUtils.saveOrgData(RuntimeEnvironment.getApplication(), "101", "浦东店");
		MainActivity m = main();
		waitFor(() -> "42".equals(badge(m.findViewById(R.id.iv_file))));
		assertEquals("浦东店", text(m, R.id.tv_title));
		click(m, R.id.iv_right);
		waitFor(() -> "99+".equals(badge(m.findViewById(R.id.iv_file))));
		// Leaving the store restores the plain home title.
		assertEquals("首页", text(m, R.id.tv_title));
	}

	@Test
	public void adviserHomeSearchesAddsAndOpensTiles() {
		signIn("zhanggw", "zhang123");
		MainActivity m = main();
		assertTrue(top(m) instanceof HomeUserFragment);
		waitFor(() -> "30".equals(text(m, R.id.tvReserves)));
		assertEquals("7", text(m, R.id.tvEntry));
		assertEquals("5", text(m, R.id.tvBusiness));
		assertEquals("6", text(m, R.id.tvOrders));
		assertEquals("1", badge(m.findViewById(R.id.iv_noapproval)));
		assertEquals("4", badge(m.findViewById(R.id.iv_nobusiness)));
		assertEquals(View.VISIBLE, m.findViewById(R.id.view_department_dot).getVisibility());
		assertEquals(View.GONE, m.findViewById(R.id.view_com_dot).getVisibility());
		assertEquals("上海浦东汽车销售服务有限公司", text(m, R.id.tv_title));

		click(m, R.id.ivSearch);
		// An empty search only shows a toast, and the home stays on top.
		assertEquals("请输入客户姓名或级别", ShadowToast.getTextOfLatestToast());
		assertTrue(top(m) instanceof HomeUserFragment);
		((EditText) m.findViewById(R.id.etSearch)).setText("王五 A&B");
		click(m, R.id.ivSearch);
		// The search text is percent-encoded into searchContent: the space becomes %20 and &
		// becomes %26, so it cannot split the query.
		assertEquals("https://m1.wm.crm.example/custom/search_customer.html?searchContent=%E7%8E%8B%E4%BA%94%20A%26B", page(m));
		back(m, HomeUserFragment.class);
		click(m, R.id.iv_right);
		assertEquals("https://m1.wm.crm.example/custom/add_custom.html", page(m));
		back(m, HomeUserFragment.class);
		click(m, R.id.ll_bOrder);
		assertEquals("https://m1.wm.crm.example/data/heroIndex.html", page(m));
		back(m, HomeUserFragment.class);
		click(m, R.id.iv_left);
		// iv_left opens settings as a separate activity rather than a fragment.
		assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void remindersShowRowsWithTheRemindCounts() {
		signIn("wangjl", "wang1234");
		// The saved org makes the reminder links carry orgId=101.
		PreferenceUtils.saveOrgData(RuntimeEnvironment.getApplication(), "101", "浦东店");
		MainActivity m = main();
		m.findViewById(R.id.rb_notify).performClick();
		// The row count and the first badge both arrive by reply, so both are polled.
		waitFor(() -> top(m) instanceof RemindFragment && rows(m) == 4 && "4".equals(rowBadge(m, 0)));
		assertEquals("未完成任务", rowName(m, 0));
		assertEquals(View.GONE, row(m, 1).findViewById(R.id.iv_cycle).getVisibility());
		assertEquals("1", rowBadge(m, 2));
		assertNull(rowBadge(m, 3));

		tap(m, 0);
		assertEquals("https://m1.wm.crm.example/remind/remind_task_total_org.html?orgId=101", page(m));
		back(m, RemindFragment.class);
		waitFor(() -> rows(m) == 4);
		tap(m, 3);
		// The fourth row opens no page; tapping it only shows a toast and the tab stays.
		assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
		assertTrue(top(m) instanceof RemindFragment);
	}

	@Test
	public void unreadableReminderRowsKeepTheTab() throws IOException {
		signIn("wangjl", "wang1234");
		MainActivity m = main();
		// settle first lets the home's own replies finish against the test server, before every
		// later request is answered with data that is not JSON rows.
		settle();
		answering("{\"success\":1,\"msg\":\"\",\"data\":\"<html>502 Bad Gateway</html>\"}");
		m.findViewById(R.id.rb_notify).performClick();
		m.getSupportFragmentManager().executePendingTransactions();
		// progresDialog is the fragment's own field name, used as it stands.
		Dialog progress = ReflectionHelpers.getField(top(m), "progresDialog");
		// The dialog closing shows that the unreadable reply was handled; the tab must still be
		// RemindFragment afterwards.
		waitFor(() -> !progress.isShowing());
		settle();
		assertTrue(top(m) instanceof RemindFragment);
	}

	@Test
	public void discoveryRowsAreFetchedOnEachReturn() {
		signIn("zhanggw", "zhang123");
		MainActivity m = main();
		m.findViewById(R.id.rb_discover).performClick();
		waitFor(() -> top(m) instanceof DiscoveryFragment && rows(m) == 2);
		assertEquals("工作组", rowName(m, 0));
		assertEquals("2", rowBadge(m, 0));
		tap(m, 1);
		assertEquals("https://m1.service.example/help/helpList.html", page(m));
		back(m, DiscoveryFragment.class);
		// The rows are fetched again after coming back, so the count is awaited before the next
		// tap.
		waitFor(() -> rows(m) == 2);
		tap(m, 0);
		assertEquals("https://m1.service.example/work/workUser.html", page(m));
	}

	@Test
	public void dataAndOldDiscoveryShownThroughChange() {
		signIn("wangjl", "wang1234");
		MainActivity m = main();
		// change swaps in a fragment with optional arguments and keeps the current one on the back
		// stack, as the goBack calls below show.
		m.change(new DataFragment(), null);
		waitFor(() -> top(m) instanceof DataFragment);
		// The 17 rows are there without any wait, so this list is built without a reply.
		assertEquals(17, rows(m));
		tap(m, 1);
		assertEquals("https://m1.service.example/data/heroIndex.html", page(m));
		back(m, DataFragment.class);

		Bundle args = new Bundle();
		// isLeader selects the leader's rows, whose second row is 工作群 with a badge of 3.
		args.putBoolean("isLeader", true);
		m.change(new DiscoveryFragmentOld(), args);
		waitFor(() -> top(m) instanceof DiscoveryFragmentOld && "3".equals(rowBadge(m, 1)));
		assertEquals("工作群", rowName(m, 1));
		tap(m, 1);
		assertEquals("https://m1.service.example/group/workLeader.html", page(m));

		// Each goBack pops one fragment in reverse order; once the home is on top, it finishes the
		// activity.
		m.goBack();
		waitFor(() -> top(m) instanceof DiscoveryFragmentOld);
		m.goBack();
		waitFor(() -> top(m) instanceof DataFragment);
		m.goBack();
		waitFor(() -> top(m) instanceof HomeMgrFragment);
		assertFalse(m.isFinishing());
		m.goBack();
		assertTrue(m.isFinishing());
	}

	@Test
	public void huaweiRomLeavesTheMainScreenWorking() {
		String manufacturer = Build.MANUFACTURER;
		// Build.MANUFACTURER is replaced to take the branch for that maker, and it is restored in
		// finally so later tests see the real value.
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "HUAWEI");
		try {
			signIn("zhanggw", "zhang123");
			MainActivity m = main();
			// The activity's client field must be set on this branch, and the screen must keep
			// loading and opening pages.
			assertNotNull(ReflectionHelpers.getField(m, "client"));
			waitFor(() -> "30".equals(text(m, R.id.tvReserves)));
			settle();
			assertFalse(m.isFinishing());
			click(m, R.id.ll_bOrder);
			assertEquals("https://m1.wm.crm.example/data/heroIndex.html", page(m));
		} finally {
			ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
		}
	}
}
