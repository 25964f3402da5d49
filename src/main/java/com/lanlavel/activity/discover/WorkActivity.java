/*
 * Top of a drill-down that lists three region names; a tapped row opens AreaActivity with that
 * name as its "title" extra. It uses the same group layout as AreaActivity and ProvinceActivity,
 * so the view ids found here match those screens. bindView finds the views, sets the title and
 * attaches a WorkAdapter over data, which the row click handler later indexes by position.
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

public class WorkActivity extends Activity {
	
	private ImageView iv_go_back;
	private TextView tv_title;
	private ListView lv_item;
	private List<String> data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_group);
		bindView();
		initListner();
	}
	
	private void bindView(){
		findView();
		initView();
		initAdapter();
	}
	
	private void initView(){
		tv_title.setText("示例企业");
	}
	
	
	private void findView() {
		iv_go_back = find(R.id.iv_go_back);
		tv_title = find(R.id.tv_title);
		lv_item = find(R.id.lv_item);
	}
	
	/**
	 * Unchecked cast to the caller's view type; a wrong type fails with ClassCastException at the
	 * assignment.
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
		temp_data.add("华东区");
		temp_data.add("华南区"); 
		temp_data.add("华北区");
		return temp_data;
	}
	
	/**
	 * Must run after bindView, because both listeners attach to views found there and the row
	 * handler reads data set by initAdapter.
	 */
	private void initListner(){
		iv_go_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv_item.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent();
				// Tapping the second row (position 1) sends the second entry. Positions line up
				// because the adapter was built from this same list.
				intent.putExtra("title", data.get(position));
				intent.setClass(WorkActivity.this, AreaActivity.class);
				startActivity(intent);
			}
		});
	}
}
