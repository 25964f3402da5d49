/*
 * Shows a reminder-detail screen with two tabs: tasks not done today and tasks done today. Each
 * tab has its own ListView and its own RemindDetailAdapter. onCreate removes the title bar,
 * inflates the layout and runs bindView, which looks up the views, fills the labels and today's
 * date, caches four colors and attaches the adapters. Click listeners are wired only after that.
 * onClick then uses the cached colors to switch the highlighted tab and swap which list is
 * visible. Both lists are built in memory with one item each.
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
import com.lanlavel.adapter.RemindDetailAdapter;
import com.lanlavel.model.RemindDetailItem;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 提醒明细
 */
public class RemindDetailActivity extends Activity implements View.OnClickListener {
    private ImageView iv_go_back;
    private TextView tv_title;
    private TextView tv_date;

    private TextView tv_incomplete_task;
    private TextView tv_complete_task;

    private View underline_1;
    private View underline_2;

    private ListView lv_incomplete;
    private ListView lv_complete;

    private TextView tv_table_bar_1, tv_table_bar_2, tv_table_bar_3, tv_table_bar_4;

    /**
     * Resolved once in initView and reused by every tab switch in onClick. They hold 0 until
     * initView runs, which is why listeners are attached only after bindView.
     */
    private int orange_text;
    private int grey_divider;
    private int black_title;
    private int orange_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws; that is why this call comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_remind_detail);
        bindView();
        // Runs after bindView because the listeners target fields that findView fills and rely on
        // colors that initView loads.
        initListner();
    }

    /**
     * The order matters: findView must fill the view fields before initView and initAdapter
     * dereference them, or they would hit null.
     */
    private void bindView() {
        findView();
        initView();
        initAdapter();
    }

    private void initView() {
        tv_title.setText(R.string.remind_detail);
        tv_incomplete_task.setText("本日未完成");
        tv_complete_task.setText("本日已完成");

        // Formats the current moment in the device's default time zone as a four-digit year,
        // two-digit month and two-digit day joined by hyphens.
        Format formatter = new SimpleDateFormat("yyyy-MM-dd");
        String date = formatter.format(new Date());
        tv_date.setText(date);

        tv_table_bar_1.setText("客户");
        tv_table_bar_2.setText("级别");
        tv_table_bar_3.setText("顾问");
        tv_table_bar_4.setText("计划日期");

        this.orange_text = getResources().getColor(R.color.orange_text);
        this.grey_divider = getResources().getColor(R.color.grey_divider);
        this.black_title = getResources().getColor(R.color.black_title);
        this.orange_bar = getResources().getColor(R.color.orange_bar);

        // Sets up the starting state as if the incomplete tab were selected, matching its onClick
        // branch. The complete tab's text keeps whatever color the layout gives it.
        tv_incomplete_task.setTextColor(orange_text);
        underline_1.setBackgroundColor(orange_bar);
        underline_2.setBackgroundColor(grey_divider);
    }

    private void findView() {
        this.iv_go_back = find(R.id.iv_go_back);
        this.tv_title = find(R.id.tv_title);
        this.tv_incomplete_task = find(R.id.tv_incomplete_task);
        this.tv_complete_task = find(R.id.tv_complete_task);
        this.underline_1 = find(R.id.underline_1);
        this.underline_2 = find(R.id.underline_2);
        this.tv_date = find(R.id.tv_date);
        this.lv_incomplete = find(R.id.lv_incomplete);
        this.lv_complete = find(R.id.lv_complete);
        this.tv_table_bar_1 = find(R.id.tv_table_bar_1);
        this.tv_table_bar_2 = find(R.id.tv_table_bar_2);
        this.tv_table_bar_3 = find(R.id.tv_table_bar_3);
        this.tv_table_bar_4 = find(R.id.tv_table_bar_4);
    }

    /**
     * The unchecked cast lets each call site assign straight to its field type. Because of
     * erasure, a mismatched type fails with ClassCastException at the assignment, not here. An id
     * absent from the layout yields null.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(int id) {
        return (T) super.findViewById(id);
    }

    /**
     * Each list gets its own adapter over its own data, with this activity passed as the second
     * argument.
     */
    private void initAdapter() {
        RemindDetailAdapter incompleteAdapter = new RemindDetailAdapter(getIncompelteData(), this);
        lv_incomplete.setAdapter(incompleteAdapter);
        RemindDetailAdapter completeAdapter = new RemindDetailAdapter(getCompelteData(), this);
        lv_complete.setAdapter(completeAdapter);
    }

    /**
     * Builds a new list on every call holding a single hard-coded item with isComplete false; it
     * backs lv_incomplete.
     */
    private List<RemindDetailItem> getIncompelteData() {
        List<RemindDetailItem> list = new ArrayList<RemindDetailItem>();
        RemindDetailItem remindDetailItem = new RemindDetailItem();
        remindDetailItem.text1 = "王实甫";
        remindDetailItem.text2 = "H";
        remindDetailItem.text3 = "李苟旦";
        remindDetailItem.text4 = "04-04-12";
        remindDetailItem.isComplete = false;
        list.add(remindDetailItem);
        return list;
    }

    /**
     * Same shape as the incomplete data, but flagged isComplete true; it backs lv_complete.
     */
    private List<RemindDetailItem> getCompelteData() {
        List<RemindDetailItem> list = new ArrayList<RemindDetailItem>();
        RemindDetailItem remindDetailItem = new RemindDetailItem();
        remindDetailItem.text1 = "沙玛特";
        remindDetailItem.text2 = "H";
        remindDetailItem.text3 = "习检炊";
        remindDetailItem.text4 = "04-04-12";
        remindDetailItem.isComplete = true;
        list.add(remindDetailItem);
        return list;
    }

    private void initListner() {
        iv_go_back.setOnClickListener(this);
        tv_incomplete_task.setOnClickListener(this);
        tv_complete_task.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab branch sets the text color, underline and visibility of both tabs and both
        // lists. The result therefore does not depend on the previous state, and clicking the
        // active tab again changes nothing.
        switch (v.getId()) {
            case R.id.iv_go_back:
                this.finish();
                break;
            case R.id.tv_incomplete_task:
                tv_incomplete_task.setTextColor(orange_text);
                tv_complete_task.setTextColor(black_title);
                underline_1.setBackgroundColor(orange_bar);
                underline_2.setBackgroundColor(grey_divider);
                lv_incomplete.setVisibility(View.VISIBLE);
                lv_complete.setVisibility(View.GONE);
                break;
            case R.id.tv_complete_task:
                tv_incomplete_task.setTextColor(black_title);
                tv_complete_task.setTextColor(orange_text);
                underline_1.setBackgroundColor(grey_divider);
                underline_2.setBackgroundColor(orange_bar);
                lv_incomplete.setVisibility(View.GONE);
                lv_complete.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

}
