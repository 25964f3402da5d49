/*
 * Lets the user pick values for four rows (brand, car, car type and color) from drop-down lists,
 * each shown in a PopupWindow anchored under its row. initAdapter fills the four string lists
 * first. A click on a row goes through onClick to the matching init*Window method, which builds
 * that row's list view and window on first use and then shows or hides it. Picking an item copies
 * its string into the row's TextView and closes the window. onDestroy removes the pending hint
 * task and dismisses any window still open.
 */
package com.lanlavel.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseFragment2;
import com.lanlavel.utils.Interval;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CreateCarFragment extends BaseFragment2 {
	/**
	 * Clickable rows; each is the click target for its drop-down, its anchor, and the source of
	 * the window width.
	 */
	private LinearLayout ll_brand, ll_car, ll_carType, ll_color;
	/**
	 * Each window is created on the first click of its row and kept, so later clicks only show or
	 * hide it; it stays null until then.
	 */
	private PopupWindow brandWindow, carWindow, carTypeWindow, colorWindow;
	/**
	 * The first four show the item picked in each list; tv_hint is the hint line that hideTask
	 * hides.
	 */
	private TextView tv_brand, tv_car, tv_carType, tv_color, tv_hint;
	/**
	 * A non-null list view marks that the drop-down's content was already inflated and wired,
	 * which skips that work on later clicks.
	 */
	private ListView lv_brand, lv_car, lv_carType, lv_color;
	private View brandView, carView, carTypeView, colorView;
	/**
	 * Filled by addData; item listeners index into them by click position, which works because
	 * each adapter wraps the same list object.
	 */
	private List<String> brandList, carList, carTypeList, colorList;

	/**
	 * Runs hideTask after a delay; created with the fragment, so the task runs on the thread that
	 * built it.
	 */
	private Handler handler = new Handler();
	/**
	 * Removed in onDestroy so it cannot reach tv_hint after the fragment is gone.
	 */
	private Runnable hideTask = new Runnable() {
		@Override
		public void run() {
			tv_hint.setVisibility(View.INVISIBLE);
		}
	};

	public int getLayoutId() {
		return R.layout.fragment_create_car;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public void initView(View view) {
		ll_brand = find(R.id.ll_brand, view);
		ll_car = find(R.id.ll_car, view);
		ll_carType = find(R.id.ll_carType, view);
		ll_color = find(R.id.ll_color, view);

		tv_brand = find(R.id.tv_brand, view);
		tv_car = find(R.id.tv_car, view);
		tv_carType = find(R.id.tv_carType, view);
		tv_color = find(R.id.tv_color, view);
		tv_hint = find(R.id.tv_hint, view);
		tv_hint.setText("请选择品牌、车系、车型！");
	}

	@Override
	public void initListener() {
		// The fragment is the shared listener for all four rows; onClick tells them apart by view
		// id.
		ll_brand.setOnClickListener(this);
		ll_car.setOnClickListener(this);
		ll_carType.setOnClickListener(this);
		ll_color.setOnClickListener(this);
	}

	@Override
	public void initAdapter() {
		// The lists are filled here so they exist before any drop-down adapter is built on them.
		addData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_brand:
			initBrandWindow();
			break;
		case R.id.ll_car:
			initCarWindow();
			break;
		case R.id.ll_carType:
			initCarTypeWindow();
			break;
		case R.id.ll_color:
			initColorWindow();
			break;
		}
	}

	/**
	 * Builds three brand entries, a single prompt entry each for car and car type, and eleven
	 * colors; picking a prompt entry writes the prompt itself into its row.
	 */
	private void addData() {
		brandList = new ArrayList<String>();
		brandList.add("本田(广汽本田)");
		brandList.add("比亚迪");
		brandList.add("大众");
		carList = new ArrayList<String>();
		carList.add("请选择车系");
		carTypeList = new ArrayList<String>();
		carTypeList.add("请选择车型");
		colorList = new ArrayList<String>();
		colorList.add("红");
		colorList.add("橙");
		colorList.add("黄");
		colorList.add("绿");
		colorList.add("靛");
		colorList.add("蓝");
		colorList.add("紫");
		colorList.add("白");
		colorList.add("银");
		colorList.add("黑");
		colorList.add("棕");
	}

	/**
	 * On the first call, inflates drop_listview, attaches the item listener and an ArrayAdapter
	 * over brandList, then creates the window. On every call it toggles the window, so a second
	 * click on ll_brand while it is open closes it.
	 */
	private void initBrandWindow() {
		if (lv_brand == null) {
			brandView = LayoutInflater.from(getActivity()).inflate(
					R.layout.drop_listview, null);
			lv_brand = (ListView) brandView.findViewById(R.id.lv_item);
			lv_brand.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Position maps straight to brandList; e.g. position 1 writes the second brand
					// into tv_brand.
					tv_brand.setText(brandList.get(position));
					// The window field is assigned after this listener is attached, so the check
					// keeps the handler from failing if it runs first.
					if (brandWindow == null) {
						return;
					}
					if (brandWindow.isShowing()) {
						brandWindow.dismiss();
					}
				}
			});
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), R.layout.create_drop_item, brandList);
			lv_brand.setAdapter(adapter);
		}
		if (brandWindow == null) {
			// Width is ll_brand's measured width at this moment (0 if not yet measured) and stays
			// fixed for later opens; height wraps the list.
			brandWindow = new PopupWindow(brandView, ll_brand.getMeasuredWidth(),
					LayoutParams.WRAP_CONTENT);
		}
		if (brandWindow.isShowing()) {
			brandWindow.dismiss();
		} else {
			brandWindow.showAsDropDown(ll_brand);
		}
	}

	/**
	 * Same lazy build and toggle as initBrandWindow, using carList and anchored under ll_car.
	 */
	private void initCarWindow() {
		if (lv_car == null) {
			carView = LayoutInflater.from(getActivity()).inflate(
					R.layout.drop_listview, null);
			lv_car = (ListView) carView.findViewById(R.id.lv_item);
			lv_car.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					tv_car.setText(carList.get(position));
					if (carWindow == null) {
						return;
					}
					if (carWindow.isShowing()) {
						carWindow.dismiss();
					}
				}
			});
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), R.layout.create_drop_item, carList);
			lv_car.setAdapter(adapter);
		}
		if (carWindow == null) {
			carWindow = new PopupWindow(carView, ll_car.getMeasuredWidth(),
					LayoutParams.WRAP_CONTENT);
		}
		if (carWindow.isShowing()) {
			carWindow.dismiss();
		} else {
			carWindow.showAsDropDown(ll_car);
		}
	}

	/**
	 * Same lazy build and toggle as initBrandWindow, using carTypeList and anchored under
	 * ll_carType.
	 */
	private void initCarTypeWindow() {
		if (lv_carType == null) {
			carTypeView = LayoutInflater.from(getActivity()).inflate(
					R.layout.drop_listview, null);
			lv_carType = (ListView) carTypeView.findViewById(R.id.lv_item);
			lv_carType.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					tv_carType.setText(carTypeList.get(position));
					if (carTypeWindow == null) {
						return;
					}
					if (carTypeWindow.isShowing()) {
						carTypeWindow.dismiss();
					}
				}
			});
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), R.layout.create_drop_item, carTypeList);
			lv_carType.setAdapter(adapter);
		}
		if (carTypeWindow == null) {
			carTypeWindow = new PopupWindow(carTypeView,
					ll_carType.getMeasuredWidth(), LayoutParams.WRAP_CONTENT);
		}
		if (carTypeWindow.isShowing()) {
			carTypeWindow.dismiss();
		} else {
			carTypeWindow.showAsDropDown(ll_carType);
		}
	}

	/**
	 * Same lazy build and toggle as initBrandWindow, using colorList under ll_color; e.g. position
	 * 0 writes the first color into tv_color.
	 */
	private void initColorWindow() {
		if (lv_color == null) {
			colorView = LayoutInflater.from(getActivity()).inflate(
					R.layout.drop_listview, null);
			lv_color = (ListView) colorView.findViewById(R.id.lv_item);
			lv_color.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					tv_color.setText(colorList.get(position));
					if (colorWindow == null) {
						return;
					}
					if (colorWindow.isShowing()) {
						colorWindow.dismiss();
					}
				}
			});
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), R.layout.create_drop_item, colorList);
			lv_color.setAdapter(adapter);
		}
		if (colorWindow == null) {
			colorWindow = new PopupWindow(colorView,
					ll_color.getMeasuredWidth(), LayoutParams.WRAP_CONTENT);
		}
		if (colorWindow.isShowing()) {
			colorWindow.dismiss();
		} else {
			colorWindow.showAsDropDown(ll_color);
		}
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Drops any hideTask still queued, so it does not run against the views of a destroyed
		// fragment.
		handler.removeCallbacks(hideTask);
		// Closes a drop-down still showing, so its window does not outlive the fragment.
		for (PopupWindow window : new PopupWindow[] { brandWindow, carWindow, carTypeWindow, colorWindow }) {
			if (window != null) {
				window.dismiss();
			}
		}
		// Base teardown runs last, after this fragment's own cleanup.
		super.onDestroy();
	}

	private void delayUpdate() {
		if (tv_hint.getVisibility() != View.VISIBLE) {
			tv_hint.setVisibility(View.VISIBLE);
			handler.postDelayed(hideTask, Interval.update);
		}
	}
}
