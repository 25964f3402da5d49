/*
 * Drives four reminder screens under Robolectric and checks their titles, the first row of each
 * table, tab switching and the move log's search box. Each activity is built with setup(), so it
 * has been created, started and resumed before it is read. Rows are compared against strings of
 * cell texts joined by '|', as the imported row helper renders them. On tabbed screens the
 * inactive list is read only after the main looper has been idled.
 */
package com.lanlavel.activity.remind;

import static com.lanlavel.activity.discover.SampleScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RemindScreensTest extends AppTestBase {

	/**
	 * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
	 * not in the activity's layout.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/** Which tab is on: its label orange, its underline orange_bar, its list the one shown. */
	private static void assertTab(Activity a, int label, int underline, int shown, int hidden) {
		// Colours are compared as resolved ints. The underline's background must be a
		// ColorDrawable, or the cast fails before the colour is compared.
		assertEquals(a.getResources().getColor(R.color.orange_text), ((TextView) a.findViewById(label)).getCurrentTextColor());
		assertEquals(a.getResources().getColor(R.color.orange_bar), ((ColorDrawable) a.findViewById(underline).getBackground()).getColor());
		// The hidden list must be GONE, not INVISIBLE, so a list that is only made invisible fails
		// here.
		assertEquals(View.VISIBLE, a.findViewById(shown).getVisibility());
		assertEquals(View.GONE, a.findViewById(hidden).getVisibility());
	}

	@Test
	public void remindTablesTabsAndSearch() {
		BirthdayRemindActivity birthday = Robolectric.buildActivity(BirthdayRemindActivity.class).setup().get();
		assertEquals("生日提醒", text(birthday, R.id.tv_title));
		// Only position 0 of the table is read, so this checks the adapter's ordering as well as
		// its contents.
		assertEquals("王社服|H|黎枸荡|01-12-23", row(list(birthday, R.id.lv_table_birthday), 0));
		Spinner level = (Spinner) birthday.findViewById(R.id.spin_level);
		// The spinner starts on position 0, the catch-all entry; the first real level is at
		// position 1.
		assertEquals("全部", ((TextView) level.getSelectedView()).getText().toString());
		assertEquals("H", level.getItemAtPosition(1));

		IncompleteActivity incomplete = Robolectric.buildActivity(IncompleteActivity.class).setup().get();
		assertEquals("未完成任务", text(incomplete, R.id.tv_title));
		assertEquals("销售顾问1|6|3|0|0", row(list(incomplete, R.id.lv_incomplete), 0));

		MoveLogActivity move = Robolectric.buildActivity(MoveLogActivity.class).setup().get();
		assertEquals("共有客户：xx个", text(move, R.id.tv_table_title));
		assertEquals("李苟旦|EC718|H|王实甫|习检炊", row(list(move, R.id.lv_movein_table), 0));
		assertTab(move, R.id.tv_in, R.id.underline_1, R.id.lv_movein_table, R.id.lv_moveout_table);
		click(move, R.id.tv_out);
		// After the tap the two tabs trade roles: the out label and underline_2 carry the active
		// colours and the in list is GONE.
		assertTab(move, R.id.tv_out, R.id.underline_2, R.id.lv_moveout_table, R.id.lv_movein_table);
		// The label that was deselected goes back to black_title rather than keeping orange.
		assertEquals(move.getResources().getColor(R.color.black_title), ((TextView) move.findViewById(R.id.tv_in)).getCurrentTextColor());
		// Runs tasks queued on the main looper, so the out list's first row is read only after
		// that pending work has run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("王实甫|EC718|H|习检炊|李明天", row(list(move, R.id.lv_moveout_table), 0));
		click(move, R.id.tv_in);
		assertTab(move, R.id.tv_in, R.id.underline_1, R.id.lv_movein_table, R.id.lv_moveout_table);
		View remind = move.findViewById(R.id.tv_remind);
		// With an empty search field a tap on the icon leaves the remind view visible.
		click(move, R.id.iv_search);
		assertEquals(View.VISIBLE, remind.getVisibility());
		EditText search = (EditText) move.findViewById(R.id.et_search);
		// Focusing the search field alone is enough to hide the remind view.
		search.requestFocus();
		assertEquals(View.GONE, remind.getVisibility());
		search.setText("李");
		// With text in the field the same icon tap produces the search toast instead.
		click(move, R.id.iv_search);
		assertEquals("搜索结果为...", waitForToast());

		RemindDetailActivity detail = Robolectric.buildActivity(RemindDetailActivity.class).setup().get();
		assertEquals("提醒明细", text(detail, R.id.tv_title));
		// Both sides format today's date with the default locale and time zone in yyyy-MM-dd.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(detail, R.id.tv_date));
		assertTab(detail, R.id.tv_incomplete_task, R.id.underline_1, R.id.lv_incomplete, R.id.lv_complete);
		assertEquals("王实甫|H|李苟旦|04-04-12", row(list(detail, R.id.lv_incomplete), 0));
		click(detail, R.id.tv_complete_task);
		assertTab(detail, R.id.tv_complete_task, R.id.underline_2, R.id.lv_complete, R.id.lv_incomplete);
		// As with the move log, the complete list is read only after queued main-thread work has
		// run.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("沙玛特|H|习检炊|04-04-12", row(list(detail, R.id.lv_complete), 0));
		click(detail, R.id.tv_incomplete_task);
		assertTab(detail, R.id.tv_incomplete_task, R.id.underline_1, R.id.lv_incomplete, R.id.lv_complete);
	}
}
