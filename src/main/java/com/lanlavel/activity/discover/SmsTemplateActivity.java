/*
 * Lists three hard-coded SMS template names through SmsAdapter and opens SmsDetailActivity when a
 * row is tapped. bindView finds the views, sets the title and attaches the adapter, and then
 * initListner wires the back icon and the row clicks. findView has to come before initView and
 * initAdapter, since both use views that are null until found.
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
import com.lanlavel.adapter.SmsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SmsTemplateActivity extends Activity {
	
	private ListView lv_sms_list;
	private ImageView iv_go_back;
	private TextView tv_title;
	private List<String> data;
	/**
	 * Holds only the most recent launch intent; each row click replaces it.
	 */
	private Intent intent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sms_template);
		bindView();
		initListner();
	}
	
	private void bindView(){
		findView();
		initView();
		initAdapter();
	}
	
	private void initView(){
		tv_title.setText("短信模板");
	}
	
	
	private void findView() {
		iv_go_back=find(R.id.iv_go_back);
		tv_title=find(R.id.tv_title);
		lv_sms_list=find(R.id.lv_sms_list);
	}
	
	private <T extends View> T find(int res_id) {
		return (T) findViewById(res_id);
	}
	
	
	/**
	 * data stays in a field, but the row click handler below does not read it.
	 */
	private void initAdapter() {
		data = getData();
		SmsAdapter adapter = new SmsAdapter(data,this);
		lv_sms_list.setAdapter(adapter);
	}
	
	private void initListner(){
		iv_go_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv_sms_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// No extra is added, so every row opens the same detail screen and the tapped
				// position is not passed on.
				intent = new Intent();
				intent.setClass(SmsTemplateActivity.this, SmsDetailActivity.class);
				startActivity(intent);
			}
		});
	}
	
	private List<String> getData(){
		List<String> temp_data = new ArrayList<String>();
		temp_data.add("元宵节模板");
		temp_data.add("生日模板"); 
		temp_data.add("离店模板");
		return temp_data;
	}
}
