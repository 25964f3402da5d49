/*
 * Shows a fixed list of three province names under a title bar and opens ProvinceActivity for the
 * tapped row. onCreate inflates the shared group layout, binds the views, wires the listeners and
 * then fills the list. The data field is used both to build the adapter and by the row click
 * handler, so a row's position picks the name shown in that row.
 */
package com.lanlavel.activity.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.adapter.WorkAdapter;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends Activity {
	private ImageView iv_go_back;
	private TextView tv_title;
	private ListView lv_item;
	private List<String> data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_group);
		bindView();
		initListner();
		initAdapter();
	}
	
	private void bindView(){
		iv_go_back = find(R.id.iv_go_back);
		tv_title = find(R.id.tv_title);
		lv_item = find(R.id.lv_item);
		tv_title.setText("华东区");
	}
	/**
	 * Casts to whatever type the caller's variable expects. A wrong type fails with
	 * ClassCastException at the assignment, and an id missing from the layout gives null.
	 */
	private <T extends View> T find(int res_id) {
		return (T) findViewById(res_id);
	}
	private void initAdapter() {
		data = getData();
		WorkAdapter adapter = new WorkAdapter(data,this);
		lv_item.setAdapter(adapter);
	}
	private List<String> getData(){
		List<String> temp_data = new ArrayList<String>();
		temp_data.add("广东省");temp_data.add("广西省");
		temp_data.add("湖北省");
		return temp_data;
	}
	private void initListner(){
		iv_go_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv_item.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("title", data.get(position));
				intent.setClass(AreaActivity.this, ProvinceActivity.class);
				startActivity(intent);
			}
		});
	}
}
