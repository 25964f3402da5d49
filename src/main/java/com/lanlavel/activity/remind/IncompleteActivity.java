/*
 * Shows the incomplete-items table: bindView finds the views, sets the title and fills the
 * ListView with an IncompleteAdapter over the one-row list from getData. The back arrow closes the
 * activity.
 */
package com.lanlavel.activity.remind;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.adapter.IncompleteAdapter;
import com.lanlavel.model.TableFiveGrid;

import java.util.ArrayList;
import java.util.List;

public class IncompleteActivity extends Activity {
	private ImageView iv_go_back;// 回退
	private TextView tv_title;//标题
	private ListView lv_incomplete;//表格listView
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws when the window feature is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_incomplete);
        bindView();
        initListner();
	}
	private void bindView() {
		iv_go_back = find(R.id.iv_go_back);
		tv_title = find(R.id.tv_title);
		lv_incomplete = find(R.id.lv_incomplete);
		
		tv_title.setText(R.string.incomplete);
		
		initAdapter();
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T find(int id) {
		return (T) findViewById(id);
	}
	
	private void initAdapter() {
		IncompleteAdapter adapter = new IncompleteAdapter(getData(),this);
		lv_incomplete.setAdapter(adapter);
	}
	
	private List<TableFiveGrid> getData() {
		List<TableFiveGrid> list = new ArrayList<TableFiveGrid>();
		TableFiveGrid item = new TableFiveGrid();
		item.text1 = "销售顾问1";
		item.text2 = "6";
		item.text3 = "3";
		item.text4 = "0";
		item.text5 = "0";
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
	}
}
