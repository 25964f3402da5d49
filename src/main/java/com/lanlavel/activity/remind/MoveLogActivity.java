/*
 * Shows moved-in and moved-out customer tables as two tabs, each backed by its own ListView and
 * MoveAdapter over a one-row list. Tapping tv_in or tv_out swaps the text colors and the underline
 * colors and shows one list while hiding the other. The colors are resolved once in initView and
 * reused by onClick. The search icon shows tv_remind when the box is empty and a toast otherwise.
 * Focusing the box hides the hint again.
 */
package com.lanlavel.activity.remind;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlavel.R;
import com.lanlavel.adapter.MoveAdapter;
import com.lanlavel.model.TableFiveGrid;

import java.util.ArrayList;
import java.util.List;

public class MoveLogActivity extends Activity implements View.OnClickListener{
	private ImageView iv_go_back, iv_search;// 回退
	private TextView tv_in, tv_out, tv_title;
	/**
	 * Resolved from resources in initView, so onClick can recolor the tabs without looking them up
	 * again.
	 */
	private int orange_text;// 橙色输赢
	private int grey_divider;// 灰色
	private int orange_bar;// 橙色条
	private int black_title;// 黑色title
	private View underline_1, underline_2;// 下划线
	private EditText et_search;
	private TextView tv_table_title, tv_remind, tv_table_bar_1,tv_table_bar_2, tv_table_bar_3, tv_table_bar_4, tv_table_bar_5;
	private ListView lv_movein_table, lv_moveout_table;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_move_log);
        bindView();
        initListner();
	}

	private void bindView() {
		// findView must run first; initView and initAdapter use the fields it sets.
		findView();
		initView();
		initAdapter();
	}

	private void initView() {
		orange_text = getResources().getColor(R.color.orange_text);
		grey_divider = getResources().getColor(R.color.grey_divider);
		black_title = getResources().getColor(R.color.black_title);
		orange_bar = getResources().getColor(R.color.orange_bar);

		tv_title.setText("转入");
		tv_in.setText("转入");
		tv_out.setText("转出");

		// Starts in the same look the tv_in case of onClick sets; which list is visible at first
		// comes from the layout.
		tv_in.setTextColor(orange_text);
		underline_1.setBackgroundColor(orange_bar);
		underline_2.setBackgroundColor(grey_divider);
		
		tv_table_title.setText("共有客户：xx个");
		tv_table_bar_1.setText(R.string.customer);
		tv_table_bar_2.setText("车系");
		tv_table_bar_3.setText(R.string.level);
		tv_table_bar_4.setText("原顾问");
		tv_table_bar_5.setText("操作人");
	}

	private void findView() {
		iv_go_back = find(R.id.iv_go_back);
		tv_title = find(R.id.tv_title);
		tv_in = find(R.id.tv_in);
		tv_out = find(R.id.tv_out);
		underline_1 = find(R.id.underline_1);
		underline_2 = find(R.id.underline_2);
		iv_search = find(R.id.iv_search);
		et_search = find(R.id.et_search);
		tv_table_title = find(R.id.tv_table_title);
		tv_remind = find(R.id.tv_remind);
		tv_table_bar_1 = find(R.id.tv_table_bar_1);
		tv_table_bar_2 = find(R.id.tv_table_bar_2);
		tv_table_bar_3 = find(R.id.tv_table_bar_3);
		tv_table_bar_4 = find(R.id.tv_table_bar_4);
		tv_table_bar_5 = find(R.id.tv_table_bar_5);
		
		lv_movein_table = find(R.id.lv_movein_table);
		lv_moveout_table = find(R.id.lv_moveout_table);
	}

	@SuppressWarnings("unchecked")
	private <T extends View> T find(int id) {
		return (T) findViewById(id);
	}

	private void initAdapter() {
		MoveAdapter adapter = new MoveAdapter(getMoveInData(), this);
		lv_movein_table.setAdapter(adapter);
		MoveAdapter adapter2 = new MoveAdapter(getMoveOutData(), this);
		lv_moveout_table.setAdapter(adapter2);
	}
	
	private List<TableFiveGrid> getMoveInData() {
		List<TableFiveGrid> list = new ArrayList<TableFiveGrid>();
		TableFiveGrid item = new TableFiveGrid();
		item.text1 = "李苟旦";
		item.text2 = "EC718";
		item.text3 = "H";
		item.text4 = "王实甫";
		item.text5 = "习检炊";
		list.add(item);
		return list;
	}
	private List<TableFiveGrid> getMoveOutData() {
		List<TableFiveGrid> list = new ArrayList<TableFiveGrid>();
		TableFiveGrid item = new TableFiveGrid();
		item.text1 = "王实甫";
		item.text2 = "EC718";
		item.text3 = "H";
		item.text4 = "习检炊";
		item.text5 = "李明天";
		list.add(item);
		return list;
	}

	private void initListner() {
		iv_go_back.setOnClickListener(this);
		tv_in.setOnClickListener(this);
		tv_out.setOnClickListener(this);
		// tv_remind is shown again only by a search click with an empty box.
		et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {// 获得焦点时提示消失
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					tv_remind.setVisibility(View.GONE);
				}
			}
		});
		iv_search.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			finish();
			break;
		case R.id.iv_search:
			// Only a truly empty box counts as empty, so spaces alone lead to the toast.
			if ("".equals(et_search.getText().toString())) {
				tv_remind.setVisibility(View.VISIBLE);
			} else {
				Toast.makeText(this, "搜索结果为...", Toast.LENGTH_SHORT).show();
			}
			
			break;
		case R.id.tv_in:
			// Each tab case sets both colors, both underlines and both list visibilities, so the
			// result does not depend on the tab shown before.
			tv_in.setTextColor(orange_text);
			tv_out.setTextColor(black_title);
			underline_1.setBackgroundColor(orange_bar);
			underline_2.setBackgroundColor(grey_divider);
			lv_movein_table.setVisibility(View.VISIBLE);
			lv_moveout_table.setVisibility(View.GONE);
			break;
		case R.id.tv_out:
			tv_in.setTextColor(black_title);
			tv_out.setTextColor(orange_text);
			underline_1.setBackgroundColor(grey_divider);
			underline_2.setBackgroundColor(orange_bar);
			lv_moveout_table.setVisibility(View.VISIBLE);
			lv_movein_table.setVisibility(View.GONE);
			break;
		}
	}
}
