/*
 * Robolectric tests of two data fragments hosted in TestActivity. The first covers the hero
 * board's columns, first rows and two tabs. The second covers the base-data fragment's three tabs,
 * where only the third shows the order panel. Header and row text are compared as |-joined strings
 * built by helpers from SampleScreensTest.
 */
package com.lanlavel.activity.data;

import static com.lanlavel.activity.discover.SampleScreensTest.row;
import static com.lanlavel.activity.discover.SampleScreensTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DataFragmentsTest extends AppTestBase {

	private static void tap(View v, int id) {
		v.findViewById(id).performClick();
		// Idling the looper runs any work the click posted before the assertions read the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The tabs' label colours and underlines, orange for the one on. */
	private static void assertTabs(View v, int on, int... tabs) {
		// tabs holds pairs of a label id and an underline id, hence the step of 2. The lit tab
		// must have orange text and an orange bar; the others black text and a grey divider.
		for (int i = 0; i < tabs.length; i += 2) {
			boolean lit = tabs[i] == on;
			int text = v.getResources().getColor(lit ? R.color.orange_text : R.color.black_title);
			int bar = v.getResources().getColor(lit ? R.color.orange_bar : R.color.grey_divider);
			assertEquals(text, ((TextView) v.findViewById(tabs[i])).getCurrentTextColor());
			// Each underline must have a plain ColorDrawable background; any other drawable fails
			// the cast.
			assertEquals(bar, ((ColorDrawable) v.findViewById(tabs[i + 1]).getBackground()).getColor());
		}
	}

	@Test
	public void armoryInTestActivityShowsSevenColumnsAndTabs() {
		TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
		// TestActivity puts its fragment into fl_fragment during setup.
		View v = test.getSupportFragmentManager().findFragmentById(R.id.fl_fragment).getView();
		ListView list = (ListView) v.findViewById(R.id.lv_item);
		assertEquals("英雄榜", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("顾问|订车|交车|交现|已订未交|退订|退车", shown((View) v.findViewById(R.id.tv_item_1).getParent()));
		// Row 0 is the totals row labelled 合计, and row 1 is the first adviser.
		assertEquals("合计|30|180|180|180|180|180", row(list, 0));
		assertEquals("jordan|30|180|180|180|180|180", row(list, 1));
		tap(v, R.id.tv_select_2);
		assertTabs(v, R.id.tv_select_2, R.id.tv_select_1, R.id.underline_1, R.id.tv_select_2, R.id.underline_2);
		tap(v, R.id.tv_select_1);
		assertTabs(v, R.id.tv_select_1, R.id.tv_select_1, R.id.underline_1, R.id.tv_select_2, R.id.underline_2);
	}

	@Test
	public void baseDataThirdTabShowsOrderPanel() {
		TestActivity host = Robolectric.buildActivity(TestActivity.class).setup().get();
		BaseDataFragment fragment = new BaseDataFragment();
		host.getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commit();
		// The commit runs asynchronously, and idling carries it out so that getView is not null.
		shadowOf(Looper.getMainLooper()).idle();
		View v = fragment.getView();
		// These are three label and underline pairs, in the order assertTabs reads them.
		int[] tabs = { R.id.tv_select_1, R.id.underline_1, R.id.tv_select_2, R.id.underline_2, R.id.tv_select_3, R.id.underline_3 };
		assertEquals("基础数据", ((TextView) v.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("留档|30|180", row((ListView) v.findViewById(R.id.lv_item), 0));
		// The order panel starts hidden on the first tab.
		assertEquals(View.GONE, v.findViewById(R.id.rl_order).getVisibility());

		tap(v, R.id.tv_select_3);
		assertTabs(v, R.id.tv_select_3, tabs);
		assertEquals(View.VISIBLE, v.findViewById(R.id.rl_order).getVisibility());
		// On the third tab, the level spinner and the table title are hidden while the panel
		// shows.
		assertEquals(View.GONE, v.findViewById(R.id.spin_level).getVisibility());
		assertEquals(View.GONE, v.findViewById(R.id.tv_table_title).getVisibility());

		tap(v, R.id.tv_select_2);
		assertTabs(v, R.id.tv_select_2, tabs);
		assertEquals(View.GONE, v.findViewById(R.id.rl_order).getVisibility());
		// Moving to the second tab hides the panel again and brings back the level spinner.
		assertEquals(View.VISIBLE, v.findViewById(R.id.spin_level).getVisibility());
	}
}
