/*
 * Shows the home fragments one at a time inside a single signed-in MainActivity and checks their
 * tabs, rows, hints and drop-downs. show signs in and builds the activity on first use, then swaps
 * the given fragment in through change and idles the looper. back taps the fragment's back button
 * and asserts that the fragment manager has no back stack and holds the user home fragment. Tab
 * checks read the underline views through assertLine, which compares their pixel height and
 * background color against the resources.
 */
package com.lanlavel.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.MainActivity;
import com.lanlavel.activity.top.HomeUserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SampleFragmentsTest extends AppTestBase {
	/**
	 * show builds this on its first call in a test and reuses it after that, so every fragment in
	 * one test shares the same activity.
	 */
	private MainActivity main;

	private View show(Fragment fragment) {
		if (main == null) {
			// signIn runs before the activity is built, so the main screen starts for that user.
			signIn("zhanggw", "zhang123");
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
		}
		main.change(fragment, null);
		// Idling lets the fragment transaction run, so getView returns the new view rather than
		// null.
		idle();
		return fragment.getView();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The line is the highlighted one: 3dp and orange, others 1dp. */
	private void assertLine(View v, int id, boolean on) {
		View line = v.findViewById(id);
		float dp = main.getResources().getDisplayMetrics().density;
		// The pixel height is the dp value times density, rounded. At density 1.5 the highlighted
		// line is round(4.5) = 5 px and the others round(1.5) = 2 px.
		assertEquals(Math.round((on ? 3 : 1) * dp), line.getLayoutParams().height);
		int color = main.getResources().getColor(on ? R.color.orange_bar : R.color.darkgray);
		// The cast needs the line's background to be a ColorDrawable; the expected color is
		// orange_bar when on and darkgray when off.
		assertEquals(color, ((ColorDrawable) line.getBackground()).getColor());
	}

	private static void tap(View v, int id) {
		v.findViewById(id).performClick();
		idle();
	}

	private void back(View v) {
		tap(v, R.id.iv_go_back);
		// No back-stack entries and the user home fragment in fl_fragment together mean that back
		// returned to the home page.
		assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_fragment) instanceof HomeUserFragment);
	}

	@Test
	public void poolsShowSixRowsAndTabsMoveLineAndRelabel() {
		Fragment[] pools = { new DepartmentFragment(), new CompanyFragment(), new GroupFragment() };
		String[] titles = { "部门", "公司", "集团" };
		String[] names = { "张三2", "张晓明2", "张三2" };
		String[] failHints = { "请输入姓名/电话", "请输入姓名/级别/电话", "请输入姓名/级别/电话" };
		for (int i = 0; i < pools.length; i++) {
			View v = show(pools[i]);
			ListView lv = (ListView) v.findViewById(R.id.lv_item);
			assertEquals(titles[i], text(v, R.id.tv_title));
			// getCount is the adapter's full row count, while getChildAt(1) reads the second row
			// laid out on screen.
			assertEquals(6, lv.getCount());
			assertEquals(names[i], text(lv.getChildAt(1), R.id.tv_name));
			assertEquals("H", text(lv.getChildAt(1), R.id.tv_level));

			tap(v, R.id.rb_fail);
			assertLine(v, R.id.line1, false);
			assertLine(v, R.id.line2, true);
			assertEquals(failHints[i], ((EditText) v.findViewById(R.id.et_search)).getHint().toString());
			assertEquals("次数", text(v, R.id.tv_switch));
			// On the fail tab the level column switches from a letter to a count, matching the
			// switch label 次数.
			assertEquals("2", text(lv.getChildAt(1), R.id.tv_level));
			if (i > 0) {
				assertEquals("流失时间", text(v, R.id.tv_label3));
			}

			tap(v, R.id.rb_timeout);
			assertLine(v, R.id.line1, true);
			assertLine(v, R.id.line2, false);
			assertEquals("请输入顾问/级别/电话", ((EditText) v.findViewById(R.id.et_search)).getHint().toString());
			assertEquals("级别", text(v, R.id.tv_switch));
			assertEquals("H", text(lv.getChildAt(1), R.id.tv_level));
			if (i == 2) {
				assertEquals("超期时间", text(v, R.id.tv_label3));
				Spinner province = (Spinner) v.findViewById(R.id.sp_province);
				Spinner city = (Spinner) v.findViewById(R.id.sp_citiy);
				// The province spinner holds three entries.
				assertEquals(3, province.getCount());
				assertEquals("选择城市", ((TextView) city.getSelectedView()).getText().toString());
				// Before any choice, the city spinner shows a placeholder; selecting position 2
				// and idling shows that city.
				city.setSelection(2);
				idle();
				assertEquals("广州市", ((TextView) city.getSelectedView()).getText().toString());
			}
			back(v);
		}

		View v = show(new ApproveFragment());
		ListView lv = (ListView) v.findViewById(R.id.lv_item);
		assertEquals("审批单", text(v, R.id.tv_title));
		assertEquals(6, lv.getCount());
		// Rows carry different states, so the first and last rows are checked separately.
		assertEquals("已完成", text(lv.getChildAt(0), R.id.tv_state));
		assertEquals("待审批", text(lv.getChildAt(5), R.id.tv_state));
		tap(v, R.id.rb_return);
		assertLine(v, R.id.line1, false);
		assertLine(v, R.id.line4, true);
		tap(v, R.id.rb_deliver);
		assertLine(v, R.id.line4, false);
		assertLine(v, R.id.line2, true);
		back(v);
	}

	private static ListView popupList() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		return (ListView) popup.getContentView().findViewById(R.id.lv_item);
	}

	private static void pick(ListView list, int position) {
		// Popup rows are clicked with a null view, so the item listener must work from the
		// position alone.
		list.performItemClick(null, position, position);
		idle();
	}

	@Test
	public void createTabsSwapChildrenAndDropDownsFillFields() {
		CreateFragment create = new CreateFragment();
		View v = show(create);
		View data = v.findViewById(R.id.ll_source);
		assertTrue(data.isShown());
		assertFalse(v.findViewById(R.id.ll_brand).isShown());

		tap(v, R.id.ll_source);
		ListView sources = popupList();
		assertEquals(12, sources.getCount());
		pick(sources, 3);
		assertEquals("展会", text(v, R.id.tv_select));
		// Picking a row also dismisses the popup.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

		tap(v, R.id.rb_car);
		assertLine(v, R.id.line1, false);
		assertLine(v, R.id.line2, true);
		assertFalse(data.isShown());
		assertTrue(v.findViewById(R.id.ll_brand).isShown());
		tap(v, R.id.ll_brand);
		pick(popupList(), 2);
		assertEquals("大众", text(v, R.id.tv_brand));
		tap(v, R.id.ll_color);
		pick(popupList(), 5);
		assertEquals("蓝", text(v, R.id.tv_color));

		tap(v, R.id.rb_data);
		assertTrue(data.isShown());
		// Back on the data tab, the same data view shows again with the earlier source still
		// selected.
		assertEquals("展会", text(v, R.id.tv_select));
		back(v);
	}

	@Test
	public void createBackFromAnotherPageKeepsOneDataAndOneCarChild() {
		CreateFragment create = new CreateFragment();
		show(create);
		// Showing a second fragment and then calling goBack returns to the create fragment, whose
		// view is read again below.
		show(new ApproveFragment());
		main.goBack();
		idle();
		View v = create.getView();
		// create_content must still hold exactly two children, so returning does not add a second
		// data or car child.
		assertEquals(2, ((ViewGroup) v.findViewById(R.id.create_content)).getChildCount());
		tap(v, R.id.rb_car);
		assertFalse(v.findViewById(R.id.ll_source).isShown());
		assertTrue(v.findViewById(R.id.ll_brand).isShown());
	}
}
