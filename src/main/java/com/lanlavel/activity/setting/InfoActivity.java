/*
 * Shows the logged-in user's profile. After the views are wired, onCreate calls getUserInfo, which
 * requests a JSON endpoint through RequestCallBackUtils.resultHandle with null params. Reply code
 * 1 carries the raw JSON text in msg.obj, which fastjson parses into a LoginInfoBean. Name, user
 * number and group come from that reply. Phone, company and address come from SysApp.loginBean and
 * are filled only when it is non-null. Other codes go to RedirectUtils.redirect, and a LogoutEvent
 * finishes the screen.
 */
package com.lanlavel.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;

import de.greenrobot.event.EventBus;

/**
 * 个人信息
 */
public class InfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_go_back;
    private TextView tv_title;
    private TextView tv_username;
    private TextView tv_name;
    private TextView tv_company;
    private TextView tv_mobile;
    private TextView tv_group;
    private TextView tv_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_info);
        initView();
        initListener();
        initAdapter();
        // Called last because the handler writes to the views that initView looks up.
        getUserInfo();
    }

    public void onEventMainThread(LogoutEvent event) {
        System.out.println("LogoutEvent");
        this.finish();
    }

    private void initView() {
        tv_title = find(R.id.tv_title);
        tv_username = find(R.id.tv_username);
        tv_name = find(R.id.tv_name);
        tv_mobile = find(R.id.tv_mobile);
        tv_company = find(R.id.tv_company);
        tv_group = find(R.id.tv_group);
        tv_address = find(R.id.tv_address);
        iv_go_back = find(R.id.iv_go_back);
    }

    private void initListener() {
        iv_go_back.setOnClickListener(this);
    }

    private void initAdapter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_back:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void getUserInfo() {
        String url = "https://m1.service.example/interface/getUserInfo.json";
        // No request parameters are passed; the caller supplies null.
        RequestCallBackUtils.resultHandle(this, url, null, handler, mCallBack);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                String result = (String) msg.obj;
                // A null body leaves every field with its layout text.
                if (result == null)
                    return false;
                try {
                    // Any exception from parsing or from the setters below is caught and printed,
                    // leaving the screen unchanged from that point on.
                    LoginInfoBean bean = JSON.parseObject(result, LoginInfoBean.class);
                    if (bean != null) {
                        // The title shows the user's name, the same value written to tv_name.
                        tv_title.setText(bean.getUser_name());
                        tv_username.setText(bean.getUser_no());
                        tv_name.setText(bean.getUser_name());
                        // SysApp.loginBean is checked separately for each group of rows. When it
                        // is null, phone, company and address keep their layout text while the
                        // reply-based fields still update.
                        if (SysApp.loginBean != null) {
                            tv_mobile.setText(SysApp.loginBean.getBind_phone());
                            tv_company.setText(SysApp.loginBean.getCompany_name());
                        }
                        tv_group.setText(bean.getGroup_name());
                        if (SysApp.loginBean != null) {
                            tv_address.setText(SysApp.loginBean.getAddress());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                RedirectUtils.redirect(InfoActivity.this, msg.what);
            }
            return false;
        }
    });

}
