/*
 * Lists three hard-coded store names under a title taken from the "title" extra of the launching
 * intent, as sent by AreaActivity. bindView reads the intent before anything else, finds the
 * views, sets the title and attaches a TextAdapter. initListner then wires the back icon to
 * finish.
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
import com.lanlavel.adapter.TextAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProvinceActivity extends Activity {
	private ImageView iv_go_back;
	private TextView tv_title;
	private ListView lv_item;
	private List<String> data;
	private Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_group);
		bindView();
		initListner();
	}
	
	private void bindView(){
		// Stored first so that initView can read the extra once the views are found.
		intent = getIntent();
		findView();
		initView();
		initAdapter();
	}
	
	private void initView(){
		// getStringExtra returns null when the launcher put no "title" extra, and the title view
		// then shows no text.
		tv_title.setText(intent.getStringExtra("title"));
	}
	
	
	private void findView() {
		iv_go_back = find(R.id.iv_go_back);
		tv_title = find(R.id.tv_title);
		lv_item = find(R.id.lv_item);
	}
	
	/**
	 * Unchecked cast to the caller's view type; an id absent from activity_group yields null.
	 */
	private <T extends View> T find(int res_id) {
		return (T) findViewById(res_id);
	}
	
	
	private void initAdapter() {
		data = getData();
		TextAdapter adapter = new TextAdapter(data,this);
		lv_item.setAdapter(adapter);
	}
	
	private List<String> getData(){
		List<String> temp_data = new ArrayList<String>();
		temp_data.add("浙江杭州比亚迪店");
		temp_data.add("浙江宁波比亚迪店"); 
		temp_data.add("浙江温州比亚迪店");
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
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
			}
		});
	}
}
