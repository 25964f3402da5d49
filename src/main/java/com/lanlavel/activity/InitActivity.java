/*
 * Splash screen that decides where the app goes at launch. Once the privacy agreement has been
 * accepted, now or earlier, it requests phone-state and storage permissions. It then either runs
 * an auto-login chain or waits three seconds and routes to the guide page or the login screen. The
 * auto-login chain fetches the server's app version, uses it to build one login string and posts
 * that string. Each network result comes back as a Message to the shared handler, whose what is
 * the server's success code and whose arg1 is the request type; the handler parses it into
 * SysApp.loginBean and calls checkFinalWay, showConfirmDialog or LoginActivity.
 */
package com.lanlavel.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.gy.code.comfig.SystemConfig;
import com.gy.code.http.HttpCodeCallBack;
import com.gy.code.http.util.RequestUtils;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lanlavel.R;
import com.lanlavel.activity.guidePage.GuidePageActivity;
import com.lanlavel.activity.home.SelectActivity;
import com.lanlavel.activity.login.BindWithLoginActivity;
import com.lanlavel.activity.login.LoginActivity;
import com.lanlavel.activity.setting.InitPwdActivity;
import com.lanlavel.activity.web.AgreementPrivacyActivity;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.AndroidVersion;
import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.model.ResultBean;
import com.lanlavel.model.VersionInfo;
import com.lanlavel.push.getui.GeTuiIntentService;
import com.lanlavel.push.getui.GeTuiPushService;
import com.lanlavel.utils.NetWorkUtil;
import com.lanlavel.utils.NumUtils;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.RomUtils;
import com.lanlavel.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动页
 */
public class InitActivity extends BaseActivity {
    private Intent mIntent = null;
    private SharedPreferences share = null;
    /**
     * Set once checkFinalWay has started the home screen, so a later call does nothing and no
     * second screen is launched.
     */
    private boolean finish;
    private ImageView iv_init;
    private String version;
    /**
     * Read from preferences in onCreate; true selects the network auto-login chain, false selects
     * the timed routing to the guide or login page.
     */
    private boolean isAutoLogin;
    private boolean isMobileLogin;
    /**
     * Set by the handler when a login reply arrives; with auto-login, checkFinalWay only leaves
     * for the home screen once this is true.
     */
    private boolean isSuccessFullLogin;
    private Dialog confirmDialog;
    /**
     * Read from preferences in onCreate and used only to size the confirm dialog.
     */
    private int screenWidth;
    /**
     * Runs on the main thread and switches on msg.what, which resultHandle fills with the server's
     * success code. Any code other than 1, 6, 7 and 15 falls to the default branch and opens
     * LoginActivity. That includes 2, which resultHandle uses for unparsable replies and request
     * errors.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String result = null;
            switch (msg.what) {
                // The code-6 reply is a login bean. A password_updated value of 2 sets
                // needUpdatePwd, so the dialog gets hasUpdatePwd false and confirming opens the
                // bind screen with hasInitPwd false.
                case 6:
                    result = (String) msg.obj;
                    if (result == null) {
                        return false;
                    }
                    try {
                        SysApp.loginBean = JSON.parseObject(result, LoginInfoBean.class);
                        if (SysApp.loginBean == null) {
                            return false;
                        }

                        boolean needUpdatePwd = false;
                        if (SysApp.loginBean.getPassword_updated() == 2) {
                            needUpdatePwd = true;
                        }
                        showConfirmDialog(false, !needUpdatePwd);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                // Codes 7 and 15 share one path: the bean is stored and the dialog is shown in its
                // reset-password form, whose confirm button opens InitPwdActivity.
                case 7:
                case 15:
                    result = (String) msg.obj;
                    if (result == null) {
                        return false;
                    }
                    try {
                        SysApp.loginBean = JSON.parseObject(result, LoginInfoBean.class);
                        if (SysApp.loginBean == null) {
                            return false;
                        }

                        showConfirmDialog(true, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Code 1 is success, and arg1 carries the type given when the request was made: 1
                // from normalCheck, 2 from mobileAutoLogin, 3 from getVersion.
                case 1:
                    switch (msg.arg1) {
                        case 1: // 正常登陆
                            result = (String) msg.obj;
                            if (result != null) {
                                try {
                                    SysApp.loginBean = JSON.parseObject(result, LoginInfoBean.class);
                                    if (SysApp.loginBean != null) {
                                        // Only this normal-login path stores the parsed bean as
                                        // JSON in preferences; the auto-login branch below keeps
                                        // it only in SysApp.loginBean.
                                        PreferenceUtils.saveUserInfo(InitActivity.this, JSON.toJSONString(SysApp.loginBean));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Set even when parsing threw, so checkFinalWay still proceeds; a
                                // null bean gives a null module, and MainActivity is chosen.
                                isSuccessFullLogin = true;
                                checkFinalWay();
                            }
                            break;
                        case 2: // 自动登陆
                            result = (String) msg.obj;
                            if (result != null) {
                                // 解析json
                                try {
                                    SysApp.loginBean = JSON.parseObject(result, LoginInfoBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                isSuccessFullLogin = true;
                                checkFinalWay();
                            }
                            break;
                        case 3:
                            // The chain continues to auto-login only when data.android.version is
                            // non-null; otherwise the handler takes no further step.
                            VersionInfo info = (VersionInfo) msg.obj;
                            if (info.data != null && info.data.android != null) {
                                AndroidVersion android = info.data.android;
                                version = android.version;
                                if (android.version != null) {
                                    autoLoginParse(android.version, false);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    mIntent = new Intent(InitActivity.this, LoginActivity.class);
                    startActivity(mIntent);
                    finish();
                    break;
            }
            return false;
        }
    });

    /**
     * Joins stored user data into one string in this order: uid, random number, "_", user name,
     * token, "_", platform, "_", version, "_", mobile. Platform, version and mobile each go
     * through NumUtils.getBase64. For example, uid "12", random "345" and user "amy" start the
     * string as "12345_amy", followed by the token.
     */
    private void autoLoginParse(String version, boolean isMain) {
        // 解析数据
        String uid = PreferenceUtils.getUserId(this);
        String uniqid = "" + NumUtils.createRandomNum();
        String userName = PreferenceUtils.getUserName(this);
        // The token is the first 30 characters of what NumUtils.getMD5 returns for the user name;
        // substring throws if that result is shorter than 30 characters.
        String token = NumUtils.getMD5(userName).substring(0, 30);
        String platform = NumUtils.getBase64("wap");
        String appversion = NumUtils.getBase64(version);
        String mobile = NumUtils.getBase64(PreferenceUtils.getMobile(this));
        String mobileautologin_str = uid + uniqid + "_" + userName + token + "_" + platform + "_" + appversion + "_" + mobile;
        // CRLF pairs are removed before lone LF characters, so line breaks inside the encoded
        // parts do not reach the posted value.
        mobileAutoLogin(mobileautologin_str.replaceAll("\r\n", "").replaceAll("\n", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher starts the app while its task already holds activities, this instance
        // closes instead of placing the splash over them.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                Log.w("sss", "Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_init);

        // These preference values are read before initView, which then stores the current display
        // metrics.
        screenWidth = PreferenceUtils.getScreenWidth(this);
        isAutoLogin = PreferenceUtils.getIsLogin(this);
        isMobileLogin = PreferenceUtils.getIsMobileLogin(this);
        initView();

        boolean agreementPrivacy = PreferenceUtils.getAgreementPrivacy(this);
        // Nothing else loads until the user agrees. The dialog ignores back and outside touches;
        // agreeing stores the flag and calls loadData, and refusing closes the activity.
        if (!agreementPrivacy) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi_yinsi, null);
            TextView tvAgreement = contentView.findViewById(R.id.tv_agreement);
            TextView tvPrivacy = contentView.findViewById(R.id.tv_privacy);
            tvAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InitActivity.this, AgreementPrivacyActivity.class);
                    // The tv_agreement and tv_privacy links each open a page in
                    // AgreementPrivacyActivity while the dialog stays up.
                    intent.putExtra("url", "https://m01.host.example/wja.html");
                    startActivity(intent);
                }
            });

            tvPrivacy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InitActivity.this, AgreementPrivacyActivity.class);
                    intent.putExtra("url", "https://m01.host.example/wj.html");
                    startActivity(intent);
                }
            });

            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setView(contentView);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PreferenceUtils.setAgreementPrivacy(InitActivity.this, true);
                    loadData();
                }
            });

            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "不同意并退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    InitActivity.this.finish();
                }
            });
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            loadData();
        }
    }

    private void initView() {
        iv_init = (ImageView) findViewById(R.id.iv_init);
        iv_init.setBackgroundResource(R.drawable.ico_init);
        DisplayMetrics screenMetrics = this.getResources().getDisplayMetrics();
        // Height, width and density are saved to preferences for other screens to read.
        PreferenceUtils.saveScreenInfo(InitActivity.this, screenMetrics.heightPixels,  screenMetrics.widthPixels, screenMetrics.density);
    }

    private void loadData() {

        // The subscriber ignores the granted value, so the login flow runs whether or not the
        // permissions were given.
        new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            checkLogin();
            // Without auto-login the splash stays for 3000 ms before checkFinalWay routes onward;
            // with auto-login the route waits for network replies instead.
            if (!isAutoLogin){
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        checkFinalWay();
                    }
                }, 3000);
            }
            // Any cookies held in SystemConfig are cleared on each launch.
            if (SystemConfig.cookies != null) {
                SystemConfig.cookies.clear();
            }

            // The push service is set up only where all three RomUtils ROM checks return false.
            if (!RomUtils.isHuaweiRom() && !RomUtils.isMiuiRom() && !RomUtils.isFlymeRom()) {
                PushManager.getInstance().initialize(getApplicationContext(), GeTuiPushService.class);
                PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService.class);
            }
        });
    }

    private void checkLogin() {
        // Does nothing without auto-login. With auto-login but no network, it shows a toast and
        // goes straight to the guide or login page.
        if (isAutoLogin) {
            if (NetWorkUtil.isNetworkAvailable(this)) {
                getVersion();
            } else {
                Toast.makeText(this, R.string.network_fail, Toast.LENGTH_SHORT).show();
                normalLoading();
            }
        }
    }

    /**
     * Posts a user-number and password login with act "save". The reply is tagged type 1 and lands
     * in the handler's code-1, arg1-1 branch.
     */
    private void normalCheck(String user_no, String password) {
        // 参数
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "save");
        map.put("user_no", user_no);
        map.put("user_pw", password);
        map.put("version", SystemUtil.getVersion(this));
        map.put("platform", "wap");
        map.put("type", "c");

        RequestCallBackUtils.resultHandle(InitActivity.this, "https://m01.host.example/index_json.php", map, handler, mCallBack, 1);
    }

    /**
     * The finish flag and isFinishing stop a second launch. With auto-login it moves on only after
     * a successful login, choosing SelectActivity when the module ends with "M2" (e.g. "A_M2") and
     * MainActivity otherwise. Without auto-login it hands over to normalLoading.
     */
    final void checkFinalWay() {
        if (finish || isFinishing()) {
            return;
        }
        if (isAutoLogin) {
            if (isSuccessFullLogin) {
                String module = (SysApp.loginBean != null)?SysApp.loginBean.getModule(): null;
                if (module != null && module.endsWith("M2")){
                    mIntent = new Intent(InitActivity.this, SelectActivity.class);
                }else {
                    mIntent = new Intent(InitActivity.this, MainActivity.class);
                }
                startActivity(mIntent);
                finish();
                finish = true;
            }
        } else {
            normalLoading();
        }
    }

    /**
     * A first run is detected by the "flag" boolean in the "app_info" preferences. When the flag
     * is false, the guide page opens and the flag is set, so later runs open LoginActivity. commit
     * writes synchronously, so the flag is stored before the activity finishes.
     */
    private void normalLoading() {
        share = getSharedPreferences("app_info", MODE_PRIVATE);
        if (share.getBoolean("flag", false)) {
            mIntent = new Intent(InitActivity.this, LoginActivity.class);
        } else {
            mIntent = new Intent(InitActivity.this, GuidePageActivity.class);
            SharedPreferences.Editor editor = share.edit();
            editor.putBoolean("flag", true);
            editor.commit();
        }
        startActivity(mIntent);
        finish();
    }

    private void mobileAutoLogin(String mobileautologin_str) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("act", "mobile_autologin");
        map.put("mobileautologin_str", mobileautologin_str);
        // The request is tagged with type 2, the value the handler's auto-login branch matches in
        // arg1.
        RequestCallBackUtils.loginHandle(InitActivity.this, "https://m01.host.example/index_json.php", map, handler, mCallBack, 2);
    }

    private void getVersion() {
        // Sends no parameters and shows no progress callback; the reply is tagged type 3 for the
        // handler's version branch.
        resultHandle(this, "https://m01.host.example/appversion_json.php", null, handler, null, 3);
    }

    /**
     * 基本请求方式，结果通过传入的handler回调
     */
    @Override
    public void resultHandle(final Activity context, final String url, final Map<String, Object> map, final Handler handler, RequestCallBackUtils.ProgressCallBack progressCallBack, int type) {
        // Returns without sending anything to the handler when the activity is gone or the network
        // is down.
        if (context == null || context.isFinishing()) {
            return;
        }
        System.out.println("url = " + url);

        if (!NetWorkUtil.isNetworkAvailable(context)) {
            RequestCallBackUtils.showMsg(context, R.string.network_fail);
            return;
        }
        // 显示进度环
        if (progressCallBack != null) {
            progressCallBack.show();
        }
        // One Message is built per request and is filled by whichever callback runs.
        final Message msg = new Message();
        RequestUtils.post(url, map, new HttpCodeCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                System.out.println("result = " + result);
                ResultBean resultBean = RequestCallBackUtils.parseResult(result);
                if (resultBean == null) {
                    // A reply that parseResult cannot turn into a bean becomes code 2, which the
                    // handler's default branch turns into a jump to LoginActivity.
                    msg.what = 2;
                    handler.sendMessage(msg);
                    return;
                }

                int resultCode = resultBean.getSuccess();
                // Codes 1, 2, 6, 7 and 2004 pass without a message; any other code, e.g. 0, first
                // shows the server's msg text.
                if (resultCode != 1 && resultCode != 2 && resultCode != 6 && resultCode != 7 && resultCode != 2004) {
                    RequestCallBackUtils.showMsg(context, resultBean.getMsg());
                }
                // Every code reaches the handler: a failure leaves the splash for the login screen.
                msg.what = resultBean.getSuccess();
                // The payload is ResultBean's zero field; the handler casts it to String or
                // VersionInfo depending on the branch.
                msg.obj = resultBean.zero;
                msg.arg1 = type;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request errors take the same code-2 path as an unparsable reply.
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {
                // Runs after either success or error, so a shown progress indicator is always
                // closed.
                if (progressCallBack != null)
                    progressCallBack.close();
            }
        });
    }

    /**
     * 得到应用的版本号
     */
    public String getVerCode(Context context, String packageName) {
        // Returns the package's versionName, or null when the package manager cannot find the
        // package.
        String verCode = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            verCode = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verCode;
    }

    /**
     * 检测网络连接是否可用
     */
    public boolean isConnect(Context context) {
        // True only when an active network exists, reports itself connected, and is in state
        // CONNECTED.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    // 当前网络可用
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 弹框提示
     */
    private void showConfirmDialog(boolean isLogin, boolean hasUpdatePwd){
        // Only one confirm dialog is shown at a time, because a call while it is visible returns.
        // With isLogin true it shows the reset-password text and confirm opens InitPwdActivity.
        // With isLogin false it shows the bind text, and confirm opens BindWithLoginActivity with
        // hasUpdatePwd as hasInitPwd. Cancel opens LoginActivity in every case.
        int confirmPageTxt;
        if(confirmDialog != null){
            if(confirmDialog.isShowing()){
                return;
            }
        }

        confirmDialog = new Dialog(this, R.style.mydialog);
        View view = View.inflate(this, R.layout.confirm_login_dialog, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        if(isLogin){
            // The only caller that passes isLogin true also passes hasUpdatePwd false, so this
            // branch shows the reset-password text.
            if(hasUpdatePwd){
                confirmPageTxt = R.string.confirm_bind_page;
            }else{
                confirmPageTxt = R.string.confirm_reset_pwd_page;
            }
        }else{
            confirmPageTxt = R.string.confirm_bind_page;
        }
        tv_hint.setText(confirmPageTxt);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }

                Intent intent = new Intent(InitActivity.this, LoginActivity.class);
                startActivity(intent);
                InitActivity.this.finish();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }

                if(!isLogin){
                    Intent intent = new Intent(InitActivity.this, BindWithLoginActivity.class);
                    intent.putExtra("hasInitPwd", hasUpdatePwd);
                    intent.putExtra("openLoginPage", false);
                    startActivity(intent);
                    InitActivity.this.finish();
                }else {
                    Intent intent = new Intent(InitActivity.this, InitPwdActivity.class);
                    intent.putExtra("openLoginPage", false);
                    intent.putExtra("fromBind", true);
                    startActivity(intent);
                    InitActivity.this.finish();
                }

            }
        });
        confirmDialog.setContentView(view); //自定义布局应该在这里添加，要在dialog.show()的前面！！！
        confirmDialog.show();
        // The size is set after show. The width is 90% of the stored screen width (1080 px gives
        // 972 px), and the height wraps the content.
        WindowManager.LayoutParams dialogParams = confirmDialog.getWindow().getAttributes(); //获取dialog当前的布局属性
        dialogParams.width = (int) (0.9 * screenWidth); //宽度
        dialogParams.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度自适应内容
        confirmDialog.getWindow().setAttributes(dialogParams);
    }
}
