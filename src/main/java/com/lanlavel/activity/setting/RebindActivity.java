/*
 * Lets the user move an account's bound phone to a new number. The form collects the existing
 * account, its login password, the new 11-character number and a verification code. The code
 * button and the submit button both post through RequestCallBackUtils.resultHandle, and mHandler
 * receives each reply. The shared field check records which request went out last, so the handler
 * knows whether to announce a sent code or a finished binding. Input errors appear in tv_hint,
 * which delayUpdate shows and hideTask hides again after a delay.
 */
package com.lanlavel.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.utils.Interval;
import com.lanlavel.utils.RequestCallBackUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 重新绑定手机
 */


public class RebindActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_hint;
    private ImageView iv_go_back;
    //原交易账号
    private EditText ed_account;
    //登录密码
    private EditText ed_pwd;
    //新手机号
    private EditText ed_mobile;
    //验证码
    private EditText et_code;
    //提交
    private Button btn_bind;
    //获取验证码
    private Button btn_sendCode;
    private Handler handler;
    /**
     * Last request sent: 1 for a code request, 2 for the binding. Each request overwrites it just
     * before sending, so a reply is matched to whichever request was sent most recently.
     */
    private int check = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind);

        initView();
        initListener();
        initAdapter();

    }

    private void initAdapter() {

    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        iv_go_back.setOnClickListener(this);
        btn_bind.setOnClickListener(this);
        btn_sendCode.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_back:
                finish();
                break;

            case R.id.btn_bind:
                String account = ed_account.getText().toString();
                String pwd = ed_pwd.getText().toString();
                String mobile = ed_mobile.getText().toString();
                String code = et_code.getText().toString();

                // Fields are checked in form order and only the first empty one is reported. For
                // example, with the account filled and the password empty, the password hint shows
                // and nothing is sent. Only emptiness is tested here; the 11-character rule is
                // applied in getCheckPwd.
                if (TextUtils.isEmpty(account)) {
                    tv_hint.setText(R.string.type_username);
                    delayUpdate();
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    tv_hint.setText(R.string.type_password);
                    delayUpdate();
                    return;
                }


                if (TextUtils.isEmpty(mobile)) {
                    tv_hint.setText(R.string.type_11_len_mobile);
                    delayUpdate();
                    return;
                }


                if (TextUtils.isEmpty(code)) {
                    tv_hint.setText(R.string.type_check_code);
                    delayUpdate();
                    return;
                }
                // Set before sending so that a success reply is handled as a completed binding
                // (toast and finish) rather than as a sent code.
                check = 2;
                bindPhone(account, pwd, mobile, code);
                break;
            case R.id.btn_sendCode:
                getCheckPwd();
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Drops a pending hideTask so it cannot run against the hint after the screen is gone.
        handler.removeCallbacks(hideTask);
        super.onDestroy();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        tv_title = find(R.id.tv_title);
        tv_hint = find(R.id.tv_hint);
        iv_go_back = find(R.id.iv_go_back);
        ed_account = find(R.id.ed_account);
        ed_pwd = find(R.id.ed_pwd);
        ed_mobile = find(R.id.ed_mobile);
        et_code = find(R.id.et_code);
        btn_bind = find(R.id.btn_bind);
        btn_sendCode = find(R.id.btn_sendCode);

        tv_title.setText(R.string.mobile_bind);

        // Created on the main thread, so hideTask runs there and may change tv_hint.
        handler = new Handler();
    }

    /**
     * 显示提示并延迟隐藏
     */
    private void delayUpdate() {
        // The hide is scheduled only when the hint goes from hidden to shown. A second error while
        // it is still visible just swaps the text, and the first scheduled hide still removes it.
        if (tv_hint.getVisibility() != View.VISIBLE) {
            tv_hint.setVisibility(View.VISIBLE);
            handler.postDelayed(hideTask, Interval.update);
        }
    }

    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            tv_hint.setVisibility(View.GONE);
        }
    };

    /**
     * Only messages with what == 1 are acted on. The outcome depends on check at the moment the
     * reply arrives, not on which request produced it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == 1) {
                switch (check) {
                    case 1:
                        Toast.makeText(RebindActivity.this, R.string.check_code_sent, Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(RebindActivity.this, R.string.bind_ok, Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                }
            }
        }
    };


    //获取验证码
    private void getCheckPwd() {
        String mobile = ed_mobile.getText().toString();
        // The number must be exactly 11 characters. For example, a 10-character entry is rejected
        // with a toast and no request is sent.
        if (TextUtils.isEmpty(mobile) || 11 != mobile.length()) {
            Toast.makeText(RebindActivity.this, R.string.type_11_len_mobile, Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("act", "ajaxstatus");
        map.put("act_type", "bindmobile_dynamiccode");
        map.put("relation_mobile", mobile);
        map.put("created_name", "mobile");
        map.put("version", "5.0.0");
        map.put("type", 2);

        // Both requests share this endpoint, handler and callback; the response is told apart only
        // by check.
        check = 1;
        RequestCallBackUtils.resultHandle(this, "https://api.example/bindmobilemanage_json.php", map, mHandler, mCallBack);
    }


    //绑定手机
    private void bindPhone(String account, String pwd, String mobile, String checkCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "save");
        map.put("user_no", account);
        map.put("user_pw", pwd);
        map.put("relation_mobile", mobile);
        map.put("dynamic_code", checkCode);
        map.put("version", "5.0.0");
        map.put("created_name", "mobile");
        map.put("type", 2);

        RequestCallBackUtils.resultHandle(this, "https://api.example/bindmobilemanage_json.php", map, mHandler, mCallBack);
    }
}
