/*
 * Shows six fixed DepartItem rows under a two-tab radio header. Switching tabs restyles the two
 * underline views, changes the search hint and the column label, inverts isFail on every row and
 * then refreshes the adapter so rows redraw for the new tab. initView creates the empty list that
 * initAdapter fills through addData, so initView has to run before initAdapter. The back arrow
 * goes through onClick to the inherited callBack.
 */
package com.lanlavel.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.adapter.DepartmentAdapter;
import com.lanlavel.model.DepartItem;
import com.lanlavel.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class DepartmentFragment extends BaseFragment {

	private TextView tv_title, tv_switch;
	private ImageView iv_go_back;
	private ListView lv_item;
	private DepartmentAdapter adapter;
	/**
	 * Null until initView. change() edits the items in this list in place and then notifies the
	 * adapter built from it.
	 */
	private List<DepartItem> list = null;
	private RadioGroup rg_department;
	private RadioButton rb_timeout, rb_fail;
	private View line1, line2;
	private EditText et_search;
	private ImageView iv_search;
	private Button btn_last, btn_next;

	@Override
	public void initView(View view) {
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_switch = (TextView) view.findViewById(R.id.tv_switch);
		iv_go_back = (ImageView) view.findViewById(R.id.iv_go_back);
		lv_item = (ListView) view.findViewById(R.id.lv_item);
		rg_department = (RadioGroup) view.findViewById(R.id.rg_department);
		rb_timeout = (RadioButton) view.findViewById(R.id.rb_timeout);
		rb_fail = (RadioButton) view.findViewById(R.id.rb_fail);
		line1 = view.findViewById(R.id.line1);
		line2 = view.findViewById(R.id.line2);
		et_search = (EditText) view.findViewById(R.id.et_search);
		iv_search = (ImageView) view.findViewById(R.id.iv_search);
		btn_last = (Button) view.findViewById(R.id.btn_last);
		btn_next = (Button) view.findViewById(R.id.btn_next);

		tv_title.setText(R.string.departments);
		list = new ArrayList<DepartItem>();
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}

	@Override
	public void initListener() {
		iv_go_back.setOnClickListener(this);
		rg_department.setOnCheckedChangeListener(changeListener);
		
	}

	@Override
	public void initAdapter() {
		// Must come before the adapter is constructed so the adapter starts with all six rows.
		addData();
		adapter = new DepartmentAdapter(list, getActivity());
		lv_item.setAdapter(adapter);
	}

	/**
	 * Appends sample rows without clearing first, so a second call would leave twelve rows.
	 */
	private void addData() {

		DepartItem dataBean = new DepartItem();
		dataBean.name = "张三";
		dataBean.car = "EC";
		dataBean.counts = "1";
		dataBean.time = "10-09 13:25";
		dataBean.level = "H";
		list.add(dataBean);

		DepartItem dataBean2 = new DepartItem();
		dataBean2.name = "张三2";
		dataBean2.car = "F3";
		dataBean2.counts = "2";
		dataBean2.time = "10-09 13:25";
		dataBean2.level = "H";
		list.add(dataBean2);

		DepartItem dataBean3 = new DepartItem();
		dataBean3.name = "张三3";
		dataBean3.car = "F6";
		dataBean3.time = "10-09 13:25";
		dataBean3.level = "A";
		dataBean3.counts = "3";
		list.add(dataBean3);
		
		DepartItem dataBean4 = new DepartItem();
		dataBean4.name = "张三3";
		dataBean4.car = "F6";
		dataBean4.time = "10-09 13:25";
		dataBean4.level = "A";
		dataBean4.counts = "4";
		list.add(dataBean4);
		
		
		DepartItem dataBean5 = new DepartItem();
		dataBean5.name = "张三3";
		dataBean5.car = "F6";
		dataBean5.time = "10-09 13:25";
		dataBean5.level = "A";
		dataBean5.counts = "1";
		list.add(dataBean5);
		
		
		DepartItem dataBean6 = new DepartItem();
		dataBean6.name = "张三3";
		dataBean6.car = "F6";
		dataBean6.time = "10-09 13:25";
		dataBean6.counts = "1";
		dataBean6.level = "A";
		list.add(dataBean6);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:

			// callBack is inherited and may be unset, in which case the back tap does nothing.
			if (callBack != null)
				callBack.goBack();

			break;

		default:
			break;
		}
	}

	/**
	 * Each branch gives the selected tab a 3dp orange underline and the other tab a 1dp dark gray
	 * one. Ids not listed, such as -1 from a cleared group, fall to default and change nothing.
	 */
	private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.rb_fail:
				change();
				line1.getLayoutParams().height = SizeUtil.dip2px(
						getActivity(), 1);
				line2.getLayoutParams().height = SizeUtil.dip2px(
						getActivity(), 3);
				// The height was written into the existing LayoutParams object, which does not
				// schedule a layout pass by itself, so requestLayout is what makes the new heights
				// show.
				line1.requestLayout();
				line2.requestLayout();
				line1.setBackgroundColor(getResources().getColor(R.color.darkgray));
				line2.setBackgroundColor(getResources().getColor(R.color.orange_bar));
				// The fail tab asks for name or phone and labels the column as count; the timeout
				// tab asks for advisor, level or phone and labels it as level.
				et_search.setHint("请输入姓名/电话");
				tv_switch.setText("次数");
				// Notified last so every row redraws after all isFail flags have been inverted.
				adapter.notifyDataSetChanged();
				break;
				
			case R.id.rb_timeout:
				change();
				line1.getLayoutParams().height = SizeUtil.dip2px(
						getActivity(), 3);
				line2.getLayoutParams().height = SizeUtil.dip2px(
						getActivity(), 1);
				line1.requestLayout();
				line2.requestLayout();
				line1.setBackgroundColor(getResources().getColor(R.color.orange_bar));
				line2.setBackgroundColor(getResources().getColor(R.color.darkgray));
				et_search.setHint("请输入顾问/级别/电话");
				tv_switch.setText("级别");
				adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Inverts isFail instead of setting a value per tab, so rows only match the tab if each switch
	 * calls this exactly once; for example, three switches leave every flag opposite to where it
	 * started.
	 */
	private void change() {
		for (int i = 0; i < list.size(); i++) {
			DepartItem item = list.get(i);
			if(item.isFail){
				item.isFail = false;
			}else{
				item.isFail = true;
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.department_pool;
	}

}
