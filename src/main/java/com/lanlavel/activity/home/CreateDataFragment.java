/*
 * Shows a single drop-down under ll_source for choosing a source from a fixed list of twelve
 * strings. A click on ll_source goes through onClick to initPopwindow, which builds the list, its
 * adapter and the PopupWindow the first time and toggles the window after that. Picking an item
 * writes it into tv_select and closes the window.
 */
package com.lanlavel.activity.home;

import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

public class CreateDataFragment extends BaseFragment2 {
	/**
	 * Created inside initPopwindow rather than initAdapter, so it stays null until the first
	 * click; the item listener reads it by position.
	 */
	private List<String> list;
	// 列表
	private ListView lv_item;
	// 下拉框
	private PopupWindow window;
	private TextView tv_select;
	private LinearLayout ll_source;
	/**
	 * Inflated drop-down content, kept so the window is built around it only once.
	 */
	private View view;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_create_data;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public void initView(View view) {
		ll_source = find(R.id.ll_source, view);
		tv_select = find(R.id.tv_select, view);
	}

	@Override
	public void initListener() {
		ll_source.setOnClickListener(this);
	}

	@Override
	public void initAdapter() {
	}

	/**
	 * The window width is ll_source's measured width when the window is first created and is not
	 * updated on later opens.
	 */
	private void initPopwindow() {
		if (lv_item == null) {
			view = LayoutInflater.from(getActivity()).inflate(
					R.layout.drop_listview, null);
			lv_item = (ListView) view.findViewById(R.id.lv_item);
			lv_item.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					tv_select.setText(list.get(position));
					if (window == null) {
						return;
					}
					if (window.isShowing()) {
						window.dismiss();
					}
				}
			});
			// Filled before the adapter below wraps it, so every row the list view shows has a
			// matching index for the item listener.
			list = new ArrayList<String>();
			list.add("网络");
			list.add("平面");
			list.add("电视");
			list.add("展会");
			list.add("外拓");
			list.add("推荐");
			list.add("路过");
			list.add("其他");
			list.add("搜狐汽车");
			list.add("太平洋汽车网");
			list.add("易车他");
			list.add("汽车之家");
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(
					getActivity(), R.layout.create_drop_item, list);
			lv_item.setAdapter(adapter);
		}
		if (window == null) {
			window = new PopupWindow(view, ll_source.getMeasuredWidth(),
					LayoutParams.WRAP_CONTENT);
		}
		if (window.isShowing()) {
			window.dismiss();
		} else {
			window.showAsDropDown(ll_source);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_source:
			initPopwindow();
			break;
		}
	}
}
