/*
 * Drives the discover sample list screens in Robolectric and checks the texts they show and where
 * taps lead. row and shown flatten a list row, or any view tree, into its visible TextView texts
 * joined with "|", so each test can compare a whole row with one string. Each test builds its
 * first activity, asserts the title and some rows, taps a row or button, and then picks up the
 * next activity. The steps must therefore run in order.
 */
package com.lanlavel.activity.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SampleScreensTest extends AppTestBase {

	/** The texts a row shows, joined with "|". */
	public static String row(ListView list, int position) {
		return shown(list.getChildAt(position));
	}

	/** The visible texts under a view, joined with "|". */
	public static String shown(View v) {
		// collect puts a "|" before every visible text, so substring(1) drops only the leading
		// separator. A view with no visible text gives an empty string, and substring(1) then
		// throws StringIndexOutOfBoundsException.
		return collect(v).substring(1);
	}

	private static String collect(View v) {
		if (v instanceof TextView) {
			// Hidden or gone text views add nothing, so a collapsed answer drops out of the joined
			// string.
			return v.getVisibility() == View.VISIBLE ? "|" + ((TextView) v).getText() : "";
		}
		StringBuilder sb = new StringBuilder();
		// The instanceof test in the loop condition lets a plain View that is not a group yield ""
		// without a failed cast.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			sb.append(collect(((ViewGroup) v).getChildAt(i)));
		}
		return sb.toString();
	}

	private static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.tv_title)).getText().toString();
	}

	private static void tapRow(ListView list, int position) {
		// The child index is used as both position and id. getChildAt counts only laid-out
		// children, so this matches the adapter position only while the list is not scrolled.
		list.performItemClick(list.getChildAt(position), position, position);
		// Idling the main looper runs the click's posted work, such as starting the next activity
		// or redrawing rows, before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void workOpensAreaOpensProvince() {
		WorkActivity work = Robolectric.buildActivity(WorkActivity.class).setup().get();
		ListView list = (ListView) work.findViewById(R.id.lv_item);
		assertEquals("示例企业", title(work));
		assertEquals(3, list.getChildCount());
		assertEquals("华南区", row(list, 1));
		tapRow(list, 0);

		AreaActivity area = follow(AreaActivity.class);
		list = (ListView) area.findViewById(R.id.lv_item);
		assertEquals("华东区", title(area));
		assertEquals("湖北省", row(list, 2));
		tapRow(list, 2);

		ProvinceActivity province = follow(ProvinceActivity.class);
		list = (ListView) province.findViewById(R.id.lv_item);
		assertEquals("湖北省", title(province));
		// Each of the three rows holds one text, so joining them gives "a|b|c" with exactly two
		// separators.
		assertEquals("浙江杭州比亚迪店|浙江宁波比亚迪店|浙江温州比亚迪店", row(list, 0) + "|" + row(list, 1) + "|" + row(list, 2));
		click(province, R.id.iv_go_back);
		assertTrue(province.isFinishing());
	}

	@Test
	public void helpTapOpensAndClosesAnswer() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		ListView list = (ListView) help.findViewById(R.id.lv_item);
		String question = "如何判断一个客户是属于新增客户、已有客户或待完善客户";
		assertEquals("帮助中心", title(help));
		assertEquals(question, row(list, 0));
		tapRow(list, 0);
		// The first tap makes the answer visible in the same row, so the row reads
		// question|answer; the second tap hides the answer again.
		assertEquals(question + "|首先，第一步是。。。。。。然后第二部是。。。", row(list, 0));
		tapRow(list, 0);
		assertEquals(question, row(list, 0));
	}

	@Test
	public void noticeSearchEmptyShowsReminderElseToast() {
		NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class).setup().get();
		View remind = notice.findViewById(R.id.tv_remind);
		assertEquals("公告", title(notice));
		assertEquals("今天下午进行系统维护，功能暂停|04-01-08", row((ListView) notice.findViewById(R.id.lv_notice), 0));
		// The reminder starts gone. Searching with an empty field shows it, while a non-empty
		// query shows a toast instead.
		assertEquals(View.GONE, remind.getVisibility());
		click(notice, R.id.iv_search);
		assertEquals(View.VISIBLE, remind.getVisibility());
		((EditText) notice.findViewById(R.id.et_search)).setText("张");
		click(notice, R.id.iv_search);
		assertEquals("搜索结果为...", waitForToast());
	}

	@Test
	public void smsTemplateOpensDetailOpensEditor() {
		SmsTemplateActivity templates = Robolectric.buildActivity(SmsTemplateActivity.class).setup().get();
		ListView list = (ListView) templates.findViewById(R.id.lv_sms_list);
		assertEquals("短信模板", title(templates));
		assertEquals("生日模板", row(list, 1));
		tapRow(list, 1);

		SmsDetailActivity detail = follow(SmsDetailActivity.class);
		assertEquals("元宵节模板", title(detail));
		click(detail, R.id.iv_edit);

		SmsTempEditActivity edit = follow(SmsTempEditActivity.class);
		assertEquals("编辑短信模板", title(edit));
		click(edit, R.id.iv_go_back);
		assertTrue(edit.isFinishing());
	}
}
