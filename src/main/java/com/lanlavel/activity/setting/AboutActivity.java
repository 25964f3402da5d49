/*
 * Shows the About screen: the title, a version line built from SystemUtil.getVersion, and rows
 * that open the advice screen, the intro screen, and two AgreementPrivacyActivity pages. The two
 * AgreementPrivacyActivity rows differ only in their "url" extra. The activity registers with
 * EventBus in onCreate, unregisters in onDestroy, and finishes itself on LogoutEvent. It also
 * overrides resultHandle with its own request path: check the activity is alive and the network is
 * up, show progress, POST through RequestUtils, and pass the server's success code to a Handler as
 * a Message. getVersion feeds that path with request code 1. The Handler reads a VersionInfo on
 * code 1 and passes every other code to RedirectUtils.redirect.
 */
package com.lanlavel.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gy.code.http.HttpCodeCallBack;
import com.gy.code.http.util.RequestUtils;
import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.activity.web.AgreementPrivacyActivity;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.model.AndroidVersion;
import com.lanlavel.model.ResultBean;
import com.lanlavel.model.VersionInfo;
import com.lanlavel.utils.NetWorkUtil;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.SystemUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 关于
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_go_back;
    private LinearLayout ll_advice;
    private LinearLayout ll_intro;
    private LinearLayout ll_privacy;
    private LinearLayout ll_agreement;
    private TextView tv_title;
    private TextView tv_version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Balanced by unregister in onDestroy. Without it the default bus would keep a reference
        // to this activity and keep delivering events after it is destroyed.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        initAdapter();

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The de.greenrobot.event bus finds this subscriber by its onEventMainThread name and calls it
     * on the main thread, so finish can run directly.
     */
    public void onEventMainThread(LogoutEvent event) {
        this.finish();
    }

    private void initView() {
        tv_title = find(R.id.tv_title);
        tv_version = find(R.id.tv_version);
        ll_advice = find(R.id.ll_advice);
        ll_intro = find(R.id.ll_intro);
        ll_privacy = find(R.id.ll_privacy);
        ll_agreement = find(R.id.ll_agreement);
        iv_go_back = find(R.id.iv_go_back);

        tv_title.setText(R.string.about_us);
        // No separator is added between the resource text and the version, so any spacing has to
        // come from the string resource.
        String version = getString(R.string.version_info) + SystemUtil.getVersion(this);
        tv_version.setText(version);
    }

    private void initListener() {
        iv_go_back.setOnClickListener(this);
        ll_advice.setOnClickListener(this);
        ll_intro.setOnClickListener(this);
        ll_privacy.setOnClickListener(this);
        ll_agreement.setOnClickListener(this);
    }

    private void initAdapter() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_back:
                this.finish();
                break;
            case R.id.ll_advice:
                startActivity(new Intent(this,AdviceActivity.class));
                break;
            case R.id.ll_intro:
                startActivity(new Intent(this,IntroActivity.class));
                break;
            // The privacy and agreement rows open the same activity; the "url" extra is the only
            // thing that tells them apart.
            case R.id.ll_privacy:
                Intent privacyIntent = new Intent(this,AgreementPrivacyActivity.class);
                privacyIntent.putExtra("url","https://m01.service.example/wj.html");
                startActivity(privacyIntent);
                break;
            case R.id.ll_agreement:
                Intent agreementIntent = new Intent(this,AgreementPrivacyActivity.class);
                agreementIntent.putExtra("url","https://m01.service.example/wja.html");
                startActivity(agreementIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the request through this class's own resultHandle override, with request code 1.
     */
    private void getVersion() {
        // The params map is left empty, so no form fields are set here.
        String url = "https://m01.service.example/appversion_json.php";
        Map<String, Object> params = new HashMap<>();
        resultHandle(this, url, params, handler, mCallBack, 1);
    }

    /**
     * Created during field initialization, so it binds to the looper of the thread that constructs
     * the activity. Returning false lets the Handler's own handleMessage run too, and the plain
     * Handler's version does nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.what carries the server success code. Only 1 reads the version data; 2, which
            // covers network and parse failures, and the other forwarded codes all go to redirect.
            if (msg.what == 1) {
                VersionInfo versionInfo = (VersionInfo) msg.obj;
                // Both the data level and its android field are checked before reading, so a reply
                // without them changes nothing.
                if (versionInfo.data != null && versionInfo.data.android != null) {
                    AndroidVersion version = versionInfo.data.android;

                }
            } else {
                RedirectUtils.redirect(AboutActivity.this, msg.what);
            }

            return false;
        }
    });

    /**
     * requestCode travels in msg.arg1 so that one handler could tell requests apart. The handler
     * in this class reads only msg.what.
     */
    @Override
    public void resultHandle(final Activity context, String url, Map<String, Object> params,
            final Handler handler,
            final RequestCallBackUtils.ProgressCallBack callBack, final int requestCode) {
        // A finishing or null activity gets no request. The same check is repeated in onSuccess
        // because the reply arrives later, when the activity may already be closing.
        if (context == null || context.isFinishing())
            return;
        System.out.println("url = " + url);
        // With no network, a toast is shown and the method returns before the progress is shown or
        // any Message is sent, so the handler is never called.
        if (!NetWorkUtil.isNetworkAvailable(context)) {
            RequestCallBackUtils.showMsg(context, R.string.network_fail);
            return;
        }
        if (callBack != null) {
            callBack.show();
        }
        // Created before the post so whichever callback fires can fill it and send it to the
        // handler.
        final Message msg = new Message();
        RequestUtils.post(url, params, new HttpCodeCallBack<String>() {
            @Override
            public void onSuccess(final String result) {
                System.out.println("result = " + result);
                ResultBean bean = RequestCallBackUtils.parseResult(result);
                if (bean != null) {
                    // Only these five codes reach the handler. For example, a success value of 3
                    // only shows bean.getMsg() as a toast, and the handler never hears of it.
                    if (bean.getSuccess() == 1 || bean.getSuccess() == 2 || bean.getSuccess() == 6 ||
                            bean.getSuccess() == 7 || bean.getSuccess() == 2004) {
                        msg.what = bean.getSuccess();
                        // The handler receives the bean's zero field as msg.obj, and the caller's
                        // request code (1 from getVersion) as arg1.
                        msg.obj = bean.zero;
                        msg.arg1 = requestCode;
                        handler.sendMessage(msg);
                    } else {
                        if (context == null || context.isFinishing())
                            return;
                        RequestCallBackUtils.showMsg(context, bean.getMsg());
                    }
                } else {
                    // A null, empty or unreadable body is reported as code 2, the same as a network
                    // error in onError.
                    msg.what = 2;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(final Throwable ex, final boolean isOnCallback) {
                // Every failure, whatever the Throwable, becomes code 2, which the handler passes
                // to RedirectUtils.redirect.
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {
                // Closes the progress opened before the post, and only when a callBack was
                // supplied, mirroring the show call.
                if (callBack != null) {
                    callBack.close();
                }
            }
        });

    }
}
