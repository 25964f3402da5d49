/*
 * Shows a birthday reminder table with customer, level, adviser and birth date columns. bindView
 * finds the views, sets the header texts and then calls initAdapter, which fills the list with a
 * RemindDetailAdapter over the one-row list from getData. It also fills the level spinner with
 * "全部" followed by each row's text2. The back arrow closes the activity.
 */
package com.lanlavel.activity.remind;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.adapter.RemindDetailAdapter;
import com.lanlavel.model.RemindDetailItem;

import java.util.ArrayList;
import java.util.List;

public class BirthdayRemindActivity extends Activity {
	private ImageView iv_go_back;// 回退
	private TextView tv_title;//标题
	private ListView lv_table_birthday;//表格listView
	private Spinner spin_level;//客户等级
	private TextView tv_table_bar_1;//客户
	private TextView tv_table_bar_2;//等级
	private TextView tv_table_bar_3;//职员
	private TextView tv_table_bar_4;//生日
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_birthday_remind);
        bindView();
        initListner();
	}
	private void bindView() {
		iv_go_back = find(R.id.iv_go_back);
		tv_title = find(R.id.tv_title);
		lv_table_birthday = find(R.id.lv_table_birthday);
		tv_table_bar_1 = find(R.id.tv_table_bar_1);
		tv_table_bar_2 = find(R.id.tv_table_bar_2);
		tv_table_bar_3 = find(R.id.tv_table_bar_3);
		tv_table_bar_4 = find(R.id.tv_table_bar_4);
		spin_level = find(R.id.spin_level);
		
		tv_title.setText(R.string.birthday_remind);
		tv_table_bar_1.setText(R.string.customer);
		tv_table_bar_2.setText(R.string.level);
		tv_table_bar_3.setText(R.string.adviser);
		tv_table_bar_4.setText("出生日期");
		
		// Runs after all find calls, since it uses lv_table_birthday and spin_level.
		initAdapter();
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T find(int id) {
		return (T) findViewById(id);
	}
	
	private void initAdapter() {
		List<RemindDetailItem> remindList = getData();
		RemindDetailAdapter adapter = new RemindDetailAdapter(remindList, this);
		lv_table_birthday.setAdapter(adapter);
		//自定义spinnerData
		List<String> spinnerData = getSpinnerData(remindList);
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, spinnerData);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spin_level.setAdapter(spinnerAdapter);
	}
	
	/**
	 * 获取spinner中的数据
	 * @param remindList table中所有的值
	 * @return
	 */
	private List<String> getSpinnerData(List<RemindDetailItem> remindList) {
		if (remindList!=null) {
			List<String> list = new ArrayList<String>();
			list.add("全部");
			int size = remindList.size();
			for(int i=0; i<size; i++){
				list.add(remindList.get(i).text2);
			}
			return list;
		}
		return null;
	}

	private List<RemindDetailItem> getData() {
		List<RemindDetailItem> list = new ArrayList<RemindDetailItem>();
		
		RemindDetailItem item = new RemindDetailItem();
		item.text1 = "王社服";
		item.text2 = "H";
		item.text3 = "黎枸荡";
		item.text4 = "01-12-23";
		item.isComplete = true;
		list.add(item);
		
		return list;
	}
	private void initListner() {
		iv_go_back.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		lv_table_birthday.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				
			}
		});
		spin_level.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}
}
