/*
 * Hosts the create screen: a back icon, a four-button radio group with an indicator line under
 * each button, and a content area with two child fragments. initView finds the data and car
 * children by tag, or adds them with the car child hidden. The radio listener moves the
 * highlighted line, and for the first two buttons it shows one child and hides the other. A back
 * click calls callBack.goBack when a callback is set.
 */
package com.lanlavel.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.model.DepartItem;
import com.lanlavel.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateFragment extends BaseFragment {
	private TextView tv_title;
	private ImageView iv_go_back;
	private List<DepartItem> list = null;
	private ListView lv_item;

	// 底部组件
	private RadioGroup rg_department;
	private RadioButton rb_data, rb_car, rb_run, rb_supplement;
	// 标示行
	private View line1, line2, line3, line4;

	private FragmentManager childManager;
	private CreateDataFragment createData;
	private CreateCarFragment createCar;

	/**
	 * Index 0–3 of the line now highlighted; it starts at 0, which matches the data child being
	 * the one shown at first.
	 */
	private int lastUpdatePos;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_create;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public void initView(View view) {
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		iv_go_back = (ImageView) view.findViewById(R.id.iv_go_back);

		lv_item = (ListView) view.findViewById(R.id.lv_item);

		rg_department = (RadioGroup) view.findViewById(R.id.rg_department);
		rb_data = (RadioButton) view.findViewById(R.id.rb_data);
		rb_car = (RadioButton) view.findViewById(R.id.rb_car);
		rb_run = (RadioButton) view.findViewById(R.id.rb_run);
		rb_supplement = (RadioButton) view.findViewById(R.id.rb_supplement);

		line1 = view.findViewById(R.id.line1);
		line2 = view.findViewById(R.id.line2);
		line3 = view.findViewById(R.id.line3);
		line4 = view.findViewById(R.id.line4);

		list = new ArrayList<DepartItem>();

		childManager = getChildFragmentManager();
		// A view made again (after rotation or on return from the back stack) finds both children
		// still in the child manager, so they are looked up by tag and added only the first time.
		createData = (CreateDataFragment) childManager.findFragmentByTag("data");
		createCar = (CreateCarFragment) childManager.findFragmentByTag("car");
		// Both children are added in one transaction, so a missing data tag is taken to mean the
		// car child is missing too.
		if (createData == null) {
			createData = new CreateDataFragment();
			createCar = new CreateCarFragment();
			FragmentTransaction ft = childManager.beginTransaction();
			// The car child is hidden right away so only the data form shows until a radio button
			// switches it.
			ft.add(R.id.create_content, createData, "data")
					.add(R.id.create_content, createCar, "car").hide(createCar);
			ft.commit();
		}
	}

	@Override
	public void initListener() {
		iv_go_back.setOnClickListener(this);
		rg_department.setOnCheckedChangeListener(changeListener);
	}

	@Override
	public void initAdapter() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			if (callBack != null) {
				callBack.goBack();
			}
			break;
		}
	}

	private OnCheckedChangeListener changeListener = new OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			System.out.println("onCheckedChanged = " + checkedId);
			FragmentTransaction ft = null;
			// Each case resets the old line before highlighting the new one; e.g. going from
			// rb_car to rb_data thins line2 and then thickens line1.
			switch (checkedId) {
			case R.id.rb_data:
				updateLine(lastUpdatePos, false);
				updateLine(0, true);
				lastUpdatePos = 0;
				ft = childManager.beginTransaction();
				ft.show(createData).hide(createCar);
				ft.commit();
				break;
			case R.id.rb_car:
				updateLine(lastUpdatePos, false);
				updateLine(1, true);
				lastUpdatePos = 1;
				ft = childManager.beginTransaction();
				ft.show(createCar).hide(createData);
				ft.commit();
				break;
			// The run and supplement buttons only move the line; whichever child was showing stays
			// shown.
			case R.id.rb_run:
				updateLine(lastUpdatePos, false);
				updateLine(2, true);
				lastUpdatePos = 2;
				break;
			case R.id.rb_supplement:
				updateLine(lastUpdatePos, false);
				updateLine(3, true);
				lastUpdatePos = 3;
				break;
			}
		}
	};

	/**
	 * Maps positions 0–3 to line1–line4; any other value changes nothing.
	 */
	private void updateLine(int pos, boolean selected) {
		System.out.println("updateLine");
		switch (pos) {
		case 0:
			updateViewColor(line1, selected);
			break;
		case 1:
			updateViewColor(line2, selected);
			break;
		case 2:
			updateViewColor(line3, selected);
			break;
		case 3:
			updateViewColor(line4, selected);
			break;
		}
	}

	/**
	 * A selected line is 3dp tall in orange_bar, otherwise 1dp in darkgray. The height is written
	 * into the existing layout params, so requestLayout is needed for the change to show.
	 */
	private void updateViewColor(View view, boolean selected) {
		if (selected) {
			view.getLayoutParams().height = SizeUtil.dip2px(getActivity(), 3);
			view.requestLayout();
			view.setBackgroundColor(getResources().getColor(R.color.orange_bar));
		} else {
			view.getLayoutParams().height = SizeUtil.dip2px(getActivity(), 1);
			view.requestLayout();
			view.setBackgroundColor(getResources().getColor(R.color.darkgray));
		}
	}
}
