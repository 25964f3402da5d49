/*
 * Shows the project pool list: a ListView filled by CompanyAdapter from sample DepartItem rows,
 * and two tabs for a timeout view and a fail view. Switching tabs inverts every item's isFail flag
 * and moves the thick orange underline to the chosen tab. It also swaps the search hint and two
 * column labels, then notifies the adapter so the rows redraw. initView creates the list, and
 * initAdapter fills it and builds the adapter, which the tab listener dereferences.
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
import com.lanlavel.adapter.CompanyAdapter;
import com.lanlavel.model.DepartItem;
import com.lanlavel.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目Pool Company pool
 */
public class CompanyFragment extends BaseFragment {

    private TextView tv_title, tv_switch, tv_label3, tv_count;

    private ImageView iv_go_back;
    private ListView lv_item;
    private RadioGroup rg_department;
    private RadioButton rb_timeout, rb_fail;

    private View line1, line2;

    private EditText et_search;
    private ImageView iv_search;

    private Button btn_last, btn_next;

	private CompanyAdapter adapter;
    private List<DepartItem> list = null;

    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_timeout:
                    // change() inverts rather than sets, so the flag's value depends on how many
                    // tab changes have happened; each change of the two-button group moves all
                    // rows to the other mode.
                    change();
                    // The chosen tab gets a 3 dp orange_bar underline and the other a 1 dp
                    // darkgray one; requestLayout makes the new heights take effect.
                    line1.getLayoutParams().height = SizeUtil.dip2px(getActivity(), 3);
                    line2.getLayoutParams().height = SizeUtil.dip2px(getActivity(), 1);
                    line1.requestLayout();
                    line2.requestLayout();
                    line1.setBackgroundColor(getResources().getColor(R.color.orange_bar));
                    line2.setBackgroundColor(getResources().getColor(R.color.darkgray));
                    et_search.setHint("请输入顾问/级别/电话");
                    tv_switch.setText("级别");
                    tv_label3.setText("超期时间");
                    // Redraws rows from the same list whose items change() has just modified.
                    adapter.notifyDataSetChanged();
                    break;
                case R.id.rb_fail:
                    change();
                    line1.getLayoutParams().height = SizeUtil.dip2px(getActivity(), 1);
                    line2.getLayoutParams().height = SizeUtil.dip2px(getActivity(), 3);
                    line1.requestLayout();
                    line2.requestLayout();
                    line1.setBackgroundColor(getResources().getColor(R.color.darkgray));
                    line2.setBackgroundColor(getResources().getColor(R.color.orange_bar));
                    // The fail tab's hint and labels replace the ones set for the timeout tab.
                    et_search.setHint("请输入姓名/级别/电话");
                    tv_label3.setText("流失时间");
                    tv_switch.setText("次数");
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    public void initView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_switch = (TextView) view.findViewById(R.id.tv_switch);
        tv_label3 = (TextView) view.findViewById(R.id.tv_label3);
        tv_count = (TextView) view.findViewById(R.id.tv_count);
        iv_go_back = (ImageView) view.findViewById(R.id.iv_go_back);
        lv_item = (ListView) view.findViewById(R.id.lv_item);
        rg_department = (RadioGroup) view.findViewById(R.id.rg_department);// 部门
        rb_timeout = (RadioButton) view.findViewById(R.id.rb_timeout);
        rb_fail = (RadioButton) view.findViewById(R.id.rb_fail);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        et_search = (EditText) view.findViewById(R.id.et_search);
        iv_search = (ImageView) view.findViewById(R.id.iv_search);
        btn_last = (Button) view.findViewById(R.id.btn_last);
        btn_next = (Button) view.findViewById(R.id.btn_next);

        tv_title.setText(R.string.firms);
        // Empty here; addData fills this same list object, which is then passed to the adapter.
        list = new ArrayList<DepartItem>();
    }

    @Override
    public void initListener() {
        iv_go_back.setOnClickListener(this);
        rg_department.setOnCheckedChangeListener(changeListener);
    }

    @Override
    public void initAdapter() {
        addData();
        adapter = new CompanyAdapter(list, getActivity());
        lv_item.setAdapter(adapter);
    }


    private void addData() {
        // Sample rows: counts is kept as text, and isFail is not set here, so it holds whatever
        // DepartItem starts with until the first tab change.
        DepartItem item = new DepartItem();
        item.name = "张晓明";
        item.car = "EC";
        item.counts = "1";
        item.time = "10-09 13:25";
        item.level = "H";
        list.add(item);

        DepartItem item2 = new DepartItem();
        item2.name = "张晓明2";
        item2.car = "F3";
        item2.counts = "2";
        item2.time = "10-09 13:25";
        item2.level = "H";
        list.add(item2);

        DepartItem item3 = new DepartItem();
        item3.name = "张晓明3";
        item3.car = "F6";
        item3.time = "10-09 13:25";
        item3.level = "A";
        item3.counts = "3";
        list.add(item3);
        DepartItem item4 = new DepartItem();
        item4.name = "张晓明3";
        item4.car = "F6";
        item4.time = "10-09 13:25";
        item4.level = "A";
        item4.counts = "4";
        list.add(item4);
        DepartItem item5 = new DepartItem();
        item5.name = "张晓明3";
        item5.car = "F6";
        item5.time = "10-09 13:25";
        item5.level = "A";
        item5.counts = "1";
        list.add(item5);
        DepartItem item6 = new DepartItem();
        item6.name = "张晓明3";
        item6.car = "F6";
        item6.time = "10-09 13:25";
        item6.counts = "1";
        item6.level = "A";
        list.add(item6);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_back:
                // If callBack is not set, the tap is ignored.
                if (callBack != null) {
                    callBack.goBack();
                }
                break;
        }
    }

    private void change() {

        // Inverts isFail on every item; an empty list leaves nothing to change.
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
        // Layout whose views initView looks up by id.
        return R.layout.company_pool;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
