/*
 * Validates a password change and submits it. The rules are checked in a fixed order: old password
 * present, new password present, new password passing StringUtils.isMatchPassword, confirmation
 * present, confirmation equal to the new password. Only the first failing rule is shown in
 * tv_hint. When every rule passes, it posts act=modify with all three values through
 * RequestCallBackUtils.resultHandle. Reply code 1 shows a success hint and calls
 * RedirectUtils.logout after Interval.logout; other codes go to RedirectUtils.redirect. tv_hint is
 * shown through delayUpdate and hidden by hideTask, and onDestroy drops any pending hideTask
 * besides unregistering from EventBus.
 */
package com.lanlavel.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.utils.Interval;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.StringUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_go_back;
    private TextView tv_title;
    private LinearLayout ll_save;
    private EditText et_original;
    private EditText et_newpwd;
    private EditText et_confirm;
    private TextView tv_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_change_pwd);
        initView();
        initListener();
        initAdapter();
    }

    private void initView() {
        tv_title = find(R.id.tv_title);
        et_original = find(R.id.et_original);
        et_newpwd = find(R.id.et_newpwd);
        et_confirm = find(R.id.et_confirm);
        iv_go_back = find(R.id.iv_go_back);
        ll_save = find(R.id.ll_save);
        tv_hint = find(R.id.tv_hint);
        tv_title.setText(R.string.change_password);
    }

    private void initListener() {
        iv_go_back.setOnClickListener(this);
        ll_save.setOnClickListener(this);
    }

    private void initAdapter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_back:
                this.finish();
                break;
            case R.id.ll_save:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        String url = "https://m01.service.example/userpwmanage_json.php";
        System.out.println("url = " + url);

        String oldPwd = et_original.getText().toString();
        String newPwd = et_newpwd.getText().toString();
        String confirmPwd = et_confirm.getText().toString();
        // Each failure returns at once. For example, old "a" with an empty new password shows
        // type_new_pwd and never checks the confirmation.
        if (TextUtils.isEmpty(oldPwd)) {
            tv_hint.setText(R.string.type_old_pwd);
            delayUpdate();
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            tv_hint.setText(R.string.type_new_pwd);
            delayUpdate();
            return;
        }
        // The format rule is checked before the confirmation. A new password that breaks the rule
        // reports new_pwd_rule even when the confirmation also differs.
        if (!StringUtils.isMatchPassword(newPwd)) {
            tv_hint.setText(R.string.new_pwd_rule);
            delayUpdate();
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            tv_hint.setText(R.string.type_confirm_pwd);
            delayUpdate();
            return;
        }
        if (!confirmPwd.equals(newPwd)) {
            tv_hint.setText(R.string.pwd_not_same);
            delayUpdate();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("act", "modify");
        params.put("olduser_pw", oldPwd);
        params.put("newuser_pw", newPwd);
        // The confirmation is sent as well, although equality with the new password was already
        // checked above.
        params.put("new2user_pw", confirmPwd);
        params.put("version", "4.2.0");
        // Unlike the call in AdviceActivity, this overload takes no request code.
        RequestCallBackUtils.resultHandle(this, url, params, handler, mCallBack);

    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                tv_hint.setText("修改成功");
                delayUpdate();
                // The success hint stays on screen for Interval.logout before RedirectUtils.logout
                // runs.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RedirectUtils.logout(ChangePwdActivity.this);
                    }
                }, Interval.logout);
            } else {
                RedirectUtils.redirect(ChangePwdActivity.this, msg.what);
            }
            return false;
        }
    });

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Removing the pending hideTask keeps it from touching tv_hint after the activity is
        // destroyed.
        handler.removeCallbacks(hideTask);
        super.onDestroy();
    }

    public void onEventMainThread(LogoutEvent event) {
        this.finish();
    }

    /**
     * Only the first call while the hint is hidden schedules hideTask, so messages shown in quick
     * succession share one hide timer.
     */
    private void delayUpdate() {
        if (tv_hint.getVisibility() != View.VISIBLE) {
            tv_hint.setVisibility(View.VISIBLE);
            handler.postDelayed(hideTask, Interval.update);
        }
    }

    private Runnable hideTask = new Runnable() {
        public void run() {
            tv_hint.setVisibility(View.INVISIBLE);

        }
    };
}
