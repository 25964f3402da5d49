/*
 * Lets the user type feedback and submit it. Submitting empty text does nothing. Otherwise
 * sendContent posts act=save with the text, a platform tag and the app version through
 * RequestCallBackUtils.resultHandle, using request code 1. On reply code 1 the handler shows a
 * thanks hint, schedules it to hide after Interval.update, and finishes the activity after
 * Interval.logout. Other codes go to RedirectUtils.redirect. The activity registers with EventBus
 * and finishes on LogoutEvent.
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

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.utils.Interval;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.SystemUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多意见
 */
public class AdviceActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_go_back;
    private TextView tv_title;
    private EditText et_content;
    private Button btn_sumbit;
    private TextView tv_hint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_advice);
        initView();
        initListener();
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(LogoutEvent event) {
        this.finish();
    }

    private void initView() {
        tv_title = find(R.id.tv_title);
        iv_go_back = find(R.id.iv_go_back);
        btn_sumbit = find(R.id.btn_sumbit);
        et_content = find(R.id.et_content);
        tv_hint = find(R.id.tv_hint);
        tv_title.setText(R.string.app_review);
    }

    private void initListener() {
        iv_go_back.setOnClickListener(this);
        btn_sumbit.setOnClickListener(this);
    }

    private void initAdapter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_back:
                this.finish();
                break;
            case R.id.btn_sumbit:
                String content = et_content.getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text. Input of a single space
                // passes and is sent.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                sendContent(content);
            default:
                break;
        }
    }

    private void sendContent(String content) {
        String url = "https://m01.service.example/suggestmanage_json.php";
        Map<String, Object> params = new HashMap<>();
        params.put("act", "save");
        params.put("content", content);
        params.put("platform", "wap");
        params.put("version", SystemUtil.getVersion(this));
        RequestCallBackUtils.resultHandle(this, url, params, handler, mCallBack, 1);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Code 1 means the server accepted the feedback. The hint-hiding delay and the delayed
            // finish are scheduled separately on the same handler.
            if (msg.what == 1) {
                tv_hint.setText(R.string.thanks_advice);
                delayUpdate();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, Interval.logout);
            } else {
                RedirectUtils.redirect(AdviceActivity.this, msg.what);
            }
            return false;
        }
    });

    /**
     * Schedules a hide only when the hint is not already showing, so repeated calls do not stack
     * hide tasks. A second message while the hint is visible replaces its text but keeps the first
     * timer.
     */
    private void delayUpdate() {
        if (tv_hint.getVisibility() != View.VISIBLE) {
            tv_hint.setVisibility(View.VISIBLE);
            handler.postDelayed(hideTask, Interval.update);
        }
    }

    private Runnable hideTask = new Runnable() {
        public void run() {
            // INVISIBLE rather than GONE keeps the hint's layout space, so the form does not shift
            // when it hides.
            tv_hint.setVisibility(View.INVISIBLE);

        }
    };
}
