/*
 * Shows a list of notices and a search box, with the activity itself handling clicks on both the
 * back and search icons. bindView finds all views, sets the title and attaches a NoticeAdapter
 * over one hard-coded notice. In that notice, text1 holds the message and text2 a date string, and
 * the list is not kept in a field. The single onClick dispatches on the view id, so any further
 * view registered with this listener needs its own case.
 */
package com.lanlavel.activity.discover;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlavel.R;
import com.lanlavel.adapter.NoticeAdapter;
import com.lanlavel.model.TableFiveGrid;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends Activity implements OnClickListener {
	private ImageView iv_go_back;
	private TextView tv_title;
	private ListView lv_notice;
	private ImageView iv_search;
	private EditText et_search;
	private TextView tv_remind;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notice);
		bindView();
		initListner();
	}
	
	private void bindView(){
		findView();
		initView();
		initAdapter();
	}
	
	/**
	 * Runs after findView, since tv_title is null until then.
	 */
	private void initView(){
		tv_title.setText("公告");
	}
	
	private void findView(){
		iv_go_back = find(R.id.iv_go_back);
		tv_title = find(R.id.tv_title);
		lv_notice = find(R.id.lv_notice);
		iv_search = find(R.id.iv_search);
		et_search = find(R.id.et_search);
		tv_remind = find(R.id.tv_remind);
	}
	
	private <T extends View> T find(int res_id) {
		return (T) findViewById(res_id);
	}
	
	private void initAdapter(){
		NoticeAdapter adapter = new NoticeAdapter(getData(),this);
		lv_notice.setAdapter(adapter);
	}
	
	private List<TableFiveGrid> getData(){
		List<TableFiveGrid> temp_data = new ArrayList<TableFiveGrid>();
		TableFiveGrid tableFiveGrid = new TableFiveGrid();
		tableFiveGrid.text1 = "今天下午进行系统维护，功能暂停";tableFiveGrid.text2="04-01-08";
		temp_data.add(tableFiveGrid);
		return temp_data;
	}
	
	private void initListner(){
		iv_go_back.setOnClickListener(this);
		// Both icons share this activity as their listener, and onClick tells them apart by id.
		iv_search.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_go_back:
				finish();
				break;
			case R.id.iv_search:
				// Compares the whole text exactly, so only an empty box shows the reminder. A box
				// holding only spaces counts as non-empty and reaches the toast.
				if("".equals(et_search.getText().toString())){
					tv_remind.setVisibility(View.VISIBLE);
				}else{
					Toast.makeText(this, "搜索结果为...", Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
	
	
}
