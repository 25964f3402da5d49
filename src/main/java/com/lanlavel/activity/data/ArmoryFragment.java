/*
 * Builds a ranking screen: onCreateView inflates the layout and passes the root to bindView, which
 * runs initView, initListener and initAdapter in that order. initView stores every widget in a
 * field, sets the fixed captions and caches four theme colours that onClick later reuses to
 * restyle the two tab headers. initAdapter fills the list with seven-column rows from getTableData
 * and gives both spinners one shared string adapter. The fragment is its own click and spinner
 * listener, so every event returns to onClick or onItemSelected.
 */
package com.lanlavel.activity.data;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.adapter.TableSevenAdapter;
import com.lanlavel.model.TableSevenGrid;

import java.util.ArrayList;
import java.util.List;

public class ArmoryFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemSelectedListener {
	/**
	 * Widget references are filled by initView and are null until onCreateView has run, so no
	 * other method may touch them earlier.
	 */
	private TextView tv_title;
	private ImageView iv_go_back;
	private TextView tv_select_1;
	private TextView tv_select_2;
	private View underline_1;
	private View underline_2;
	private Spinner spin_car;
	private Spinner spin_brand;
	private ImageView iv_puls;
	private TextView tv_date;
	private ImageView iv_sub;
	private TextView tv_item_1;
	private TextView tv_item_2;
	private TextView tv_item_3;
	private TextView tv_item_4;
	private TextView tv_item_5;
	private TextView tv_item_6;
	private TextView tv_item_7;
	private ListView lv_item;
	/**
	 * Colour ints are resolved once from resources in initView, so onClick can restyle the headers
	 * without fresh lookups; listeners are registered only after initView, so these are always set
	 * before a click arrives.
	 */
	private int orange_text;
	private int grey_divider;
	private int black_title;
	private int orange_bar;
	/**
	 * Set from getActivity in bindView and used to build the spinner adapter.
	 */
	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_armory, null);
		bindView(view);
		return view;
	}

	/**
	 * The order is required: initListener and initAdapter dereference fields that initView
	 * assigns, so running either one first would throw NullPointerException, and context must be
	 * set before initAdapter uses it.
	 */
	private void bindView(View view) {
		context = getActivity();
		initView(view);
		initListener();
		initAdapter();
	}

	public void initView(View v) {
		tv_title = find(R.id.tv_title, v);
		iv_go_back = find(R.id.iv_go_back, v);
		tv_select_1 = find(R.id.tv_select_1, v);
		tv_select_2 = find(R.id.tv_select_2, v);
		underline_1 = find(R.id.underline_1, v);
		underline_2 = find(R.id.underline_2, v);
		spin_car = find(R.id.spin_car, v);
		spin_brand = find(R.id.spin_brand, v);
		iv_puls = find(R.id.iv_puls, v);
		tv_date = find(R.id.tv_date, v);
		iv_sub = find(R.id.iv_sub, v);
		tv_item_1 = find(R.id.tv_item_1, v);
		tv_item_2 = find(R.id.tv_item_2, v);
		tv_item_3 = find(R.id.tv_item_3, v);
		tv_item_4 = find(R.id.tv_item_4, v);
		tv_item_5 = find(R.id.tv_item_5, v);
		tv_item_6 = find(R.id.tv_item_6, v);
		tv_item_7 = find(R.id.tv_item_7, v);
		lv_item = find(R.id.lv_item, v);
		// Data
		tv_title.setText("英雄榜");
		tv_select_1.setText("日排行");
		tv_select_2.setText("月排行");
		orange_text = getResources().getColor(R.color.orange_text);
		grey_divider = getResources().getColor(R.color.grey_divider);
		black_title = getResources().getColor(R.color.black_title);
		orange_bar = getResources().getColor(R.color.orange_bar);
		// Starts with the first tab highlighted, the same state onClick sets for tv_select_1; the
		// second header's text colour is left as the layout defines it.
		tv_select_1.setTextColor(orange_text);
		underline_1.setBackgroundColor(orange_bar);
		underline_2.setBackgroundColor(grey_divider);
		tv_date.setText("2016-02-23");
		// These seven column headers line up with text1 to text7 of each TableSevenGrid row shown
		// in lv_item.
		tv_item_1.setText("顾问");
		tv_item_2.setText("订车");
		tv_item_3.setText("交车");
		tv_item_4.setText("交现");
		tv_item_5.setText("已订未交");
		tv_item_6.setText("退订");
		tv_item_7.setText("退车");
	}

	public void initListener() {
		iv_go_back.setOnClickListener(this);
		iv_sub.setOnClickListener(this);
		iv_puls.setOnClickListener(this);
		tv_select_1.setOnClickListener(this);
		tv_select_2.setOnClickListener(this);
		spin_car.setOnItemSelectedListener(this);
		spin_brand.setOnItemSelectedListener(this);
	}

	/**
	 * Builds the list adapter from getTableData, then one ArrayAdapter from getSpinnerData; the
	 * built-in simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item draws
	 * each open entry.
	 */
	public void initAdapter() {
		List<TableSevenGrid> datas = getTableData();
		TableSevenAdapter adapter = new TableSevenAdapter(datas, getActivity());
		lv_item.setAdapter(adapter);
		// Spinner init
		List<String> spinnerData = getSpinnerData();
		// 创建ArrayAdapter
		ArrayAdapter<String> spAdapter = new ArrayAdapter<>(context,
				android.R.layout.simple_spinner_item, spinnerData);
		// 设置多个选项时显示的样式
		spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 设置Adapter
		spin_brand.setAdapter(spAdapter);
		// Both spinners share one adapter and one backing list, so they always offer the same four
		// entries, and a change to that list shows up in both.
		spin_car.setAdapter(spAdapter);
	}

	private List<String> getSpinnerData() {
		List<String> datas = new ArrayList<>();
		datas.add("我的");
		datas.add("张三");
		datas.add("李四");
		datas.add("王五");
		return datas;
	}

	/**
	 * Returns two rows in display order: a row labelled as the total comes first, then a single
	 * person row, each with seven column strings.
	 */
	private List<TableSevenGrid> getTableData() {
		List<TableSevenGrid> datas = new ArrayList<>();
		TableSevenGrid tableData = new TableSevenGrid();
		tableData.text1 = "合计";
		tableData.text2 = "30";
		tableData.text3 = "180";
		tableData.text4 = "180";
		tableData.text5 = "180";
		tableData.text6 = "180";
		tableData.text7 = "180";
		datas.add(tableData);
		// A new object is needed here; reusing the first one would add the same instance twice,
		// and both rows would show the second set of values.
		tableData = new TableSevenGrid();
		tableData.text1 = "jordan";
		tableData.text2 = "30";
		tableData.text3 = "180";
		tableData.text4 = "180";
		tableData.text5 = "180";
		tableData.text6 = "180";
		tableData.text7 = "180";
		datas.add(tableData);
		return datas;
	}
	/**
	 * An unchecked generic cast lets each assignment in initView pick its own view type; a wrong
	 * field type fails with ClassCastException at the assignment, and an id absent from the layout
	 * yields null.
	 */
	private <T extends View> T find(int id, View v) {
		return (T) v.findViewById(id);
	}

	public int getLayoutId() {
		return R.layout.fragment_base_data;
	}

	public void initData(Bundle savedInstanceState) {

	}

	/**
	 * Moves the highlight between headers: the chosen one gets orange_text and an orange_bar
	 * underline, and the other gets black_title text and a grey_divider underline.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_select_1:
			tv_select_1.setTextColor(orange_text);
			tv_select_2.setTextColor(black_title);
			underline_1.setBackgroundColor(orange_bar);
			underline_2.setBackgroundColor(grey_divider);
			break;
		case R.id.tv_select_2:
			tv_select_1.setTextColor(black_title);
			tv_select_2.setTextColor(orange_text);
			underline_1.setBackgroundColor(grey_divider);
			underline_2.setBackgroundColor(orange_bar);
			break;
		case R.id.tv_select_3:
			tv_select_1.setTextColor(black_title);
			tv_select_2.setTextColor(black_title);
			underline_1.setBackgroundColor(grey_divider);
			underline_2.setBackgroundColor(orange_bar);
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}


}
