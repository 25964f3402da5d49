/*
 * Shows the approval list: a ListView filled by ApproveAdapter from sample DepartItem rows, and
 * four tabs in a RadioGroup. The checked tab is marked by a thick orange underline. Checking a tab
 * turns the previously marked underline back to thin gray and marks the new one, with
 * lastUpdatePos holding the last marked index. The back icon hands control to callBack. initView
 * creates the list that initAdapter fills, so initView has to run first.
 */
package com.lanlavel.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.adapter.ApproveAdapter;
import com.lanlavel.model.DepartItem;
import com.lanlavel.utils.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批单PoolL
 */
public class ApproveFragment extends BaseFragment {

    private TextView tv_title;
    private ImageView iv_go_back;
    private ListView lv_item;
    private RadioGroup rg_department;
    private RadioButton rb_order, rb_deliver, rb_unsubscribe, rb_return;

    private View line1, line2, line3, line4;

    private Button btn_last, btn_next;

    /**
     * Index 0 to 3 of the underline now marked; starts at 0, matching the first tab.
     */
    private int lastUpdatePos;// 上次选中的pos

	private ApproveAdapter adapter;
    private List<DepartItem> list = null;
    
    
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            System.out.println("onCheckedChanged = " + checkedId);
            switch (checkedId) {
                case R.id.rb_order:
                    updateLine(lastUpdatePos, false);
                    updateLine(0, true);
                    lastUpdatePos = 0;
                    break;
                case R.id.rb_deliver:
                    updateLine(lastUpdatePos, false);
                    updateLine(1, true);
                    lastUpdatePos = 1;
                    break;
                case R.id.rb_unsubscribe:
                    updateLine(lastUpdatePos, false);
                    updateLine(2, true);
                    lastUpdatePos = 2;
                    break;
                case R.id.rb_return:
                    updateLine(lastUpdatePos, false);
                    updateLine(3, true);
                    lastUpdatePos = 3;
                    break;
            }
        }
    };

    @Override
    public void initView(View view) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        iv_go_back = (ImageView) view.findViewById(R.id.iv_go_back);
        lv_item = (ListView) view.findViewById(R.id.lv_item);
        rg_department = (RadioGroup) view.findViewById(R.id.rg_department);// 部门
        rb_order = (RadioButton) view.findViewById(R.id.rb_order);
        rb_deliver = (RadioButton) view.findViewById(R.id.rb_deliver);
        rb_unsubscribe = (RadioButton) view.findViewById(R.id.rb_unsubscribe);
        rb_return = (RadioButton) view.findViewById(R.id.rb_return);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        line3 = view.findViewById(R.id.line3);
        line4 = view.findViewById(R.id.line4);
        
        btn_last = (Button) view.findViewById(R.id.btn_last);
        btn_next = (Button) view.findViewById(R.id.btn_next);

        tv_title.setText(R.string.approve_order);
        // Empty here; addData fills this same list in initAdapter, and the adapter is built on it.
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
        adapter = new ApproveAdapter(list, getActivity());
        lv_item.setAdapter(adapter);
    }


    private void addData() {
        // Sample rows: the first three have level AO and state 2, the last three have level O and
        // state 1.
        DepartItem item = new DepartItem();
        item.name = "张晓明";
        item.car = "EC";
        item.time = "15-10-09";
        item.level = "AO";
        item.state = 2;
        list.add(item);


        DepartItem item2 = new DepartItem();
        item2.name = "张晓明2";
        item2.car = "F3";
        item2.time = "15-10-09";
        item2.level = "AO";
        item2.state = 2;
        list.add(item2);


        DepartItem item3 = new DepartItem();
        item3.name = "张晓明3";
        item3.car = "F6";
        item3.time = "15-10-09";
        item3.level = "AO";
        item3.state = 2;
        list.add(item3);
        
        DepartItem item4 = new DepartItem();
        item4.name = "张晓明3";
        item4.car = "F6";
        item4.time = "15-10-09";
        item4.level = "O";
        item4.state = 1;
        list.add(item4);
        DepartItem item5 = new DepartItem();
        item5.name = "张晓明3";
        item5.car = "F6";
        item5.time = "15-10-09";
        item5.level = "O";
        item5.state = 1;
        list.add(item5);
        DepartItem item6 = new DepartItem();
        item6.name = "张晓明3";
        item6.car = "F6";
        item6.time = "15-10-09";
        item6.level = "O";
        item6.state = 1;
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

    private void updateLine(int pos, boolean selected) {
        System.out.println("updateLine");
        // Maps tab index 0..3 to line1..line4; any other index changes nothing.
        switch (pos) {
            case 0:
                updateViewColor(line1, selected);
                break;
            case 1:
                updateViewColor(line2, selected);
                break;
            case 2:
                updateViewColor(line3, selected);
                break;
            case 3:
                updateViewColor(line4, selected);
                break;
        }
    }

    /**
     * A marked underline is 3 dp tall and orange_bar, an unmarked one 1 dp and darkgray. The
     * height is changed on the existing params, so requestLayout is needed for the new height to
     * be applied.
     */
    private void updateViewColor(View v, boolean selected) {
        if (selected) {
            v.getLayoutParams().height = SizeUtil.dip2px(getActivity(), 3);
            v.requestLayout();
            v.setBackgroundColor(getResources().getColor(R.color.orange_bar));
        } else {
            v.getLayoutParams().height = SizeUtil.dip2px(getActivity(), 1);
            v.requestLayout();
            v.setBackgroundColor(getResources().getColor(R.color.darkgray));
        }
    }

    @Override
    public int getLayoutId() {
        // Layout whose views initView looks up by id.
        return R.layout.approve_pool;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
