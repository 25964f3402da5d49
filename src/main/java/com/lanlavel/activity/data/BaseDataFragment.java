/*
 * Builds a basic-data screen with three tab headers: onCreateView inflates the layout, and
 * bindView runs initView, initListener and initAdapter in that order, the last two relying on
 * fields that initView fills. The tabs share one highlighting scheme driven by four cached
 * colours. Choosing the third tab also shows the rl_order panel and hides the table title, the
 * spinner icon and the level spinner, and either of the first two tabs reverses that. The list
 * shows three-column rows from getTableData, and all three spinners share one string adapter.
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.adapter.TableThreeAdapter;
import com.lanlavel.model.TableThreeGrid;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for its own tab headers, images and spinners, which initListener registers.
 */
public class BaseDataFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	private TextView tv_title;
	private ImageView iv_go_back;
	private TextView tv_select_1;
	private TextView tv_select_2;
	private TextView tv_select_3;
	private View underline_1;
	private View underline_2;
	private View underline_3;
	private TextView tv_table_title;
	private Spinner spin_level;
	private Spinner spin_car;
	private Spinner spin_brand;
	private ImageView iv_puls;
	private TextView tv_date;
	private ImageView iv_sub;
	private ListView lv_item;
	private int orange_text;
	private int grey_divider;
	private int black_title;
	private int orange_bar;
	/**
	 * rl_order and iv_spinner are switched between VISIBLE and GONE by onClick; rl_order is meant
	 * to appear only while the third tab is selected.
	 */
	private RelativeLayout rl_order;
	private ImageView iv_spinner;
	private Context context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_base_data, null);
		bindView(view);
		return view;
	}

	private void bindView(View view) {
		context = getActivity();
		initView(view);
		initListener();
		initAdapter();
	}

	/**
	 * Must run before initListener and initAdapter, because both use the fields assigned here.
	 */
	public void initView(View v) {
		tv_title = find(R.id.tv_title, v);
		iv_go_back = find(R.id.iv_go_back, v);
		tv_select_1 = find(R.id.tv_select_1, v);
		tv_select_2 = find(R.id.tv_select_2, v);
		tv_select_3 = find(R.id.tv_select_3, v);
		underline_1 = find(R.id.underline_1, v);
		underline_2 = find(R.id.underline_2, v);
		underline_3 = find(R.id.underline_3, v);
		tv_table_title = find(R.id.tv_table_title, v);
		spin_level = find(R.id.spin_level, v);
		iv_spinner = find(R.id.iv_spinner, v);
		rl_order = find(R.id.rl_order, v);
		spin_car = find(R.id.spin_car, v);
		spin_brand = find(R.id.spin_brand, v);
		iv_puls = find(R.id.iv_puls, v);
		tv_date = find(R.id.tv_date, v);
		iv_sub = find(R.id.iv_sub, v);
		lv_item = find(R.id.lv_item, v);
		// Data
		tv_title.setText("基础数据");
		tv_select_1.setText("客户");
		tv_select_2.setText("营业");
		tv_select_3.setText("订单");
		orange_text = getResources().getColor(R.color.orange_text);
		grey_divider = getResources().getColor(R.color.grey_divider);
		black_title = getResources().getColor(R.color.black_title);
		orange_bar = getResources().getColor(R.color.orange_bar);
		// Sets the first tab as selected, but rl_order, tv_table_title, iv_spinner and spin_level
		// keep the visibility the layout gives them until the first tab click.
		tv_select_1.setTextColor(orange_text);
		underline_1.setBackgroundColor(orange_bar);
		underline_2.setBackgroundColor(grey_divider);
		underline_3.setBackgroundColor(grey_divider);
		tv_date.setText("2016-02-23");
	}

	public void initListener() {
		iv_go_back.setOnClickListener(this);
		iv_sub.setOnClickListener(this);
		iv_puls.setOnClickListener(this);
		tv_select_1.setOnClickListener(this);
		tv_select_2.setOnClickListener(this);
		tv_select_3.setOnClickListener(this);
		// The same fragment listens to all three spinners, so onItemSelected has to tell them
		// apart by parent.getId().
		spin_level.setOnItemSelectedListener(this);
		spin_car.setOnItemSelectedListener(this);
		spin_brand.setOnItemSelectedListener(this);
	}

	public void initAdapter() {
		List<TableThreeGrid> datas = getTableData();
		TableThreeAdapter adapter = new TableThreeAdapter(datas, getActivity());
		lv_item.setAdapter(adapter);
		// Spinner init
		List<String> spinnerData = getSpinnerData();
		// 创建ArrayAdapter
		ArrayAdapter<String> spAdapter = new ArrayAdapter<>(context,
				android.R.layout.simple_spinner_item, spinnerData);
		// 设置多个选项时显示的样式
		spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 设置Adapter
		spin_level.setAdapter(spAdapter);
		// spin_level, spin_brand and spin_car share one adapter and one list, so they always offer
		// the same four choices.
		spin_brand.setAdapter(spAdapter);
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
	 * Returns a single row: text1 is the label column and text2 and text3 hold the two figures
	 * TableThreeAdapter shows beside it.
	 */
	private List<TableThreeGrid> getTableData() {
		List<TableThreeGrid> datas = new ArrayList<>();
		TableThreeGrid data = new TableThreeGrid();
		data.text1 = "留档";
		data.text2 = "30";
		data.text3 = "180";
		datas.add(data);
		return datas;
	}

	/**
	 * An unchecked cast lets the field type choose the view type; a mismatched type throws
	 * ClassCastException, and an id missing from fragment_base_data gives null.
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
	 * Example: clicking tv_select_3 turns its text orange_text and underline_3 orange_bar, sets
	 * the other two headers to black_title with grey_divider underlines, then shows rl_order and
	 * hides tv_table_title, iv_spinner and spin_level. Clicking tv_select_1 or tv_select_2 brings
	 * those three back and hides rl_order; the two cases differ only in which header is
	 * highlighted.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_select_1:
				tv_select_1.setTextColor(orange_text);
				tv_select_2.setTextColor(black_title);
				tv_select_3.setTextColor(black_title);
				underline_1.setBackgroundColor(orange_bar);
				underline_2.setBackgroundColor(grey_divider);
				underline_3.setBackgroundColor(grey_divider);
				rl_order.setVisibility(View.GONE);
				tv_table_title.setVisibility(View.VISIBLE);
				iv_spinner.setVisibility(View.VISIBLE);
				spin_level.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_select_2:
				tv_select_1.setTextColor(black_title);
				tv_select_2.setTextColor(orange_text);
				tv_select_3.setTextColor(black_title);
				underline_1.setBackgroundColor(grey_divider);
				underline_2.setBackgroundColor(orange_bar);
				underline_3.setBackgroundColor(grey_divider);
				rl_order.setVisibility(View.GONE);
				tv_table_title.setVisibility(View.VISIBLE);
				iv_spinner.setVisibility(View.VISIBLE);
				spin_level.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_select_3:
				tv_select_1.setTextColor(black_title);
				tv_select_2.setTextColor(black_title);
				tv_select_3.setTextColor(orange_text);
				underline_1.setBackgroundColor(grey_divider);
				underline_2.setBackgroundColor(grey_divider);
				underline_3.setBackgroundColor(orange_bar);
				rl_order.setVisibility(View.VISIBLE);
				tv_table_title.setVisibility(View.GONE);
				iv_spinner.setVisibility(View.GONE);
				spin_level.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		switch (parent.getId()) {

		}
	}


}
