/*
 * Shows a list of help entries, each holding a title, a text and an isClick flag, and flips that
 * flag when its row is tapped. onCreate inflates the layout, then bindView finds the views and
 * attaches a HelpAdapter over the data list. Only after that does initListner register handlers
 * that read both data and adapter. The data is a single hard-coded entry built in getData.
 */
package com.lanlavel.activity.discover;

import android.app.Activity;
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
import com.lanlavel.adapter.HelpAdapter;
import com.lanlavel.model.Help;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends Activity {
	private ImageView iv_go_back;
	private TextView tv_title;
	private ListView lv_item;
	private HelpAdapter adapter;
	private List<Help> data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_help);
		bindView();
		initListner();
	}	
	
	private void bindView(){
		// initView has to run first, because initAdapter sets the adapter on lv_item, which is
		// null until it is found.
		initView();
		initAdapter();
	}
	
	private void initView(){
		iv_go_back = find(R.id.iv_go_back);
		tv_title = find(R.id.tv_title);
		lv_item = find(R.id.lv_item);
		tv_title.setText("帮助中心");
	}
	
	
	/**
	 * Unchecked cast to the caller's view type; a mismatch surfaces as ClassCastException where
	 * the result is assigned.
	 */
	private <T extends View> T find(int res_id) {
		return (T) findViewById(res_id);
	}
	
	private void initAdapter(){
		data = getData();
		adapter = new HelpAdapter(data, this);
		lv_item.setAdapter(adapter);
	}
	
	private List<Help> getData(){
		List<Help> temp_data = new ArrayList<Help>();
		Help help = new Help();
		help.helpTitle = "如何判断一个客户是属于新增客户、已有客户或待完善客户";
		help.helpText = "首先，第一步是。。。。。。然后第二部是。。。";
		help.isClick = false;
		temp_data.add(help);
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
				// Toggles the tapped entry's flag: false becomes true, and a second tap sets it
				// back to false.
				if(data.get(position).isClick){
					data.get(position).isClick=false;
				}else{
					data.get(position).isClick=true;
				}
				// Without this call the list keeps its already drawn rows, and the changed flag
				// would not appear until the rows are rebound.
				adapter.notifyDataSetChanged();
			}
		});
	}
}
