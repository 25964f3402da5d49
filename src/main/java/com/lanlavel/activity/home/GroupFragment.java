/*
 * Shows six fixed DepartItem rows under a two-tab radio header, with two spinners filled with
 * fixed province and city names. addData builds all the sample data, including both spinner lists,
 * so initAdapter must call it before creating the ArrayAdapters. Each tab switch inverts isFail on
 * every row and restyles the pair of underline views. It also swaps the search hint and two column
 * labels, then refreshes the list. initView creates the empty row list, so it must run before
 * initAdapter.
 */
package com.lanlavel.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.adapter.GroupAdapter;
import com.lanlavel.model.DepartItem;
import com.lanlavel.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupFragment extends BaseFragment {

	private TextView tv_title, tv_switch, tv_label3;
	private ImageView iv_go_back;
	private ListView lv_item;
	private GroupAdapter adapter;
	/**
	 * Null until initView. change() edits these items in place and then notifies the adapter built
	 * from it.
	 */
	private List<DepartItem> list = null;
	private RadioGroup rg_department;
	private RadioButton rb_timeout, rb_fail;
	private View line1, line2;
	private EditText et_search;
	private ImageView iv_search;
	private Button btn_last, btn_next;
	private Spinner sp_citiy, sp_province;
	/**
	 * Both stay null until addData creates them. initAdapter reads them right after that call.
	 */
	private List<String> cityList = null;
	private List<String> provinceList = null;

	@Override
	public void initView(View view) {
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_switch = (TextView) view.findViewById(R.id.tv_switch);
		tv_label3 = (TextView) view.findViewById(R.id.tv_label3);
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
		sp_province = (Spinner) view.findViewById(R.id.sp_province);
		sp_citiy = (Spinner) view.findViewById(R.id.sp_citiy);

		tv_title.setText(R.string.groups);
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
		// Must run first: provinceList and cityList are still null at this point, and the row list
		// is still empty.
		addData();
		adapter = new GroupAdapter(list, getActivity());
		lv_item.setAdapter(adapter);
		// The closed spinners draw with group_spinner, and the rows of their open drop-down use
		// group_spinner2.
		ArrayAdapter<String> sproviceAdapter = new ArrayAdapter<String>(
				getActivity(), R.layout.group_spinner, provinceList);
		ArrayAdapter<String> scityAdapter = new ArrayAdapter<String>(getActivity(),
				R.layout.group_spinner, cityList);
		sproviceAdapter
				.setDropDownViewResource(R.layout.group_spinner2);
		scityAdapter.setDropDownViewResource(R.layout.group_spinner2);
		sp_province.setAdapter(sproviceAdapter);
		sp_citiy.setAdapter(scityAdapter);
	}

	private void addData() {

		// The spinner lists are recreated on each call, while the row list below is appended to. A
		// second call would therefore give fresh spinner entries but twelve rows.
		provinceList = new ArrayList<String>();
		// Index 0 of each spinner list holds prompt text rather than a place name.
		provinceList.add("省份");
		provinceList.add("广东省");
		provinceList.add("湖南省");

		cityList = new ArrayList<String>();
		cityList.add("选择城市");
		cityList.add("深圳市");
		cityList.add("广州市");
		cityList.add("东莞市");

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
				line1.getLayoutParams().height = SizeUtil
						.dip2px(getActivity(), 1);
				line2.getLayoutParams().height = SizeUtil
						.dip2px(getActivity(), 3);
				// The heights were written into the existing LayoutParams objects, which does not
				// schedule a layout pass by itself, so requestLayout makes them take effect.
				line1.requestLayout();
				line2.requestLayout();
				line1.setBackgroundColor(getResources().getColor(
						R.color.darkgray));
				line2.setBackgroundColor(getResources().getColor(
						R.color.orange_bar));
				// The fail tab asks for name, level or phone and labels its columns loss time and
				// count. The timeout tab asks for advisor, level or phone and uses overdue time
				// and level.
				et_search.setHint("请输入姓名/级别/电话");
				tv_label3.setText("流失时间");
				tv_switch.setText("次数");
				// Notified last so every row redraws after all isFail flags have been inverted.
				adapter.notifyDataSetChanged();
				break;

			case R.id.rb_timeout:
				change();
				line1.getLayoutParams().height = SizeUtil
						.dip2px(getActivity(), 3);
				line2.getLayoutParams().height = SizeUtil
						.dip2px(getActivity(), 1);
				line1.requestLayout();
				line2.requestLayout();
				line1.setBackgroundColor(getResources().getColor(
						R.color.orange_bar));
				line2.setBackgroundColor(getResources().getColor(
						R.color.darkgray));
				et_search.setHint("请输入顾问/级别/电话");
				tv_label3.setText("超期时间");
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
	 * calls this exactly once. With six rows, one switch makes six flips, and a second switch
	 * restores all of them.
	 */
	private void change() {
		for (int i = 0; i < list.size(); i++) {
			DepartItem item = list.get(i);
			if (item.isFail) {
				item.isFail = false;
			} else {
				item.isFail = true;
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.group_pool;
	}

}
