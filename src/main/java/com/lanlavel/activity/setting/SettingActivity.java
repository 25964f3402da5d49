/*
 * Shows the settings menu as a four-row list and opens the matching screen when a row is tapped.
 * getData builds the rows in a fixed order, and clickListener maps each row position to an
 * activity by that same order, so adding, removing or reordering a row means changing both. While
 * alive, the screen is subscribed to the default EventBus and closes itself when a LogoutEvent is
 * posted, as SwitchAccActivity does after a switch.
 */
package com.lanlavel.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.adapter.SettingAdapter;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.model.MainListItem;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv_item;
    private SettingAdapter adapter;

    private TextView tv_title;
    private ImageView iv_go_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册事件
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_setting);

        initView();
        initListener();
        initAdapter();
    }


    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate. Without it, the destroyed activity would stay
        // reachable from the bus and keep receiving later events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //响应登出事件
    public void onEventMainThread(LogoutEvent event) {
        // EventBus delivers here on the main thread because of the onEventMainThread method name,
        // so finish() runs on the UI thread.
        finish();
    }


    /**
     * 初始化界面
     */
    private void initView() {
        lv_item = find(R.id.lv_item);
        tv_title = find(R.id.tv_title);
        iv_go_back = find(R.id.iv_go_back);

        tv_title.setText(R.string.setting);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        lv_item.setOnItemClickListener(clickListener);
        iv_go_back.setOnClickListener(this);
    }

    /**
     * 添加适配器
     */
    private void initAdapter() {
        adapter = new SettingAdapter(getData(), this);
        lv_item.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_back:
                finish();
                break;
        }
    }

    //获取数据
    private List<MainListItem> getData() {
        List<MainListItem> list = new ArrayList<>();
        MainListItem item1 = new MainListItem();
        item1.name = getString(R.string.myaccount);
        // id is given a drawable resource, not a key; the tap handler goes by list position
        // instead.
        item1.id = R.drawable.icon_acctount;
        list.add(item1);

        MainListItem item2 = new MainListItem();
        item2.name = getString(R.string.my_device);
        item2.id = R.drawable.icon_equipment;
        list.add(item2);

        MainListItem item3 = new MainListItem();
        item3.name = getString(R.string.about_us);
        item3.id = R.drawable.icon_about;
        list.add(item3);

        MainListItem item4 = new MainListItem();
        item4.name = getString(R.string.personality_set);
        item4.id = R.drawable.icon_set;
        list.add(item4);

        return list;
    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions follow the order in which getData adds rows: 0 account, 1 device, 2 about,
            // 3 personality settings. Any other position does nothing.
            switch (position) {
                case 0://我的账户
                    startActivity(new Intent(SettingActivity.this, MyAccActivity.class));
                    break;
                case 1:

                    startActivity(new Intent(SettingActivity.this, MyDeviceActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                    break;

                case 3:
                    startActivity(new Intent(SettingActivity.this, PersonalitySetting.class));
                    break;
            }
        }
    };
}
