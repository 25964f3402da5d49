/*
 * Manages the accounts the user can switch between: it loads the list from the server, switches to
 * a chosen account, adds one by username and password, and deletes one after confirmation. Each
 * request goes out through resultHandle with a request number (0 list, 1 switch, 2 add, 3 delete,
 * 4 switch with a re-entered password). The reply comes back to handler, which passes that number
 * and the body to parseData. A successful switch replaces SysApp.loginBean, stores it in
 * preferences, posts a LogoutEvent that closes this screen, and starts SelectActivity or
 * MainActivity depending on the account's module.
 */
package com.lanlavel.activity.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.activity.MainActivity;
import com.lanlavel.activity.home.SelectActivity;
import com.lanlavel.adapter.SwitchAdapter;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.model.SwitchItem;
import com.lanlavel.utils.Interval;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.SystemUtil;
import com.lanlavel.widget.AutoListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换账户
 */

public class SwitchAccActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_hint;
    private ImageView iv_go_back;
    private AutoListView lv_item;
    private LinearLayout ll_add;
    private EditText et_username;
    private EditText et_pwd;
    private Button btn_add;
    private SwitchAdapter adapter;
    /**
     * Kept as a field so showLoginDialog can refuse to open a second copy and the reply to request
     * 4 can dismiss it.
     */
    private Dialog loginDialog;
    /**
     * Display width in pixels, set by initScreen and used to size both dialogs.
     */
    private int screenWidth;

    /**
     * Rows behind the adapter. After a load it holds the current account first, marked isSelect,
     * then the server's saved accounts, then one synthetic add-account row marked isLastItem at
     * the end.
     */
    private List<LoginInfoBean> list = new ArrayList<>();
    /**
     * Index into list of the row being switched to. It is reused when the re-login dialog opens, so
     * a list reload between selection and that dialog can point it at another row.
     */
    private int selectPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册事件
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_switch_acc);


        initView();
        initListener();
        initAdapter();

        getList();
        initScreen();
    }

    /**
     * 初始化屏幕状态
     */
    private void initScreen() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops the pending hint hide and delayed reload, so neither runs on the destroyed screen.
        handler.removeCallbacksAndMessages(null);
        list.clear();
        super.onDestroy();
    }

    //响应登出事件
    public void onEventMainThread(LogoutEvent event) {
        finish();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        tv_title = find(R.id.tv_title);
        tv_hint = find(R.id.tv_hint);
        iv_go_back = find(R.id.iv_go_back);
        lv_item = find(R.id.lv_item);
        ll_add = find(R.id.ll_add);
        et_username = find(R.id.et_username);
        et_pwd = find(R.id.et_pwd);
        btn_add = find(R.id.btn_add);

        tv_title.setText(R.string.switch_acc);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        iv_go_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);

        lv_item.setOnItemClickListener(clickListener);
    }

    /**
     * 添加适配器
     */
    private void initAdapter() {
        adapter = new SwitchAdapter(list, this);
        // The adapter reports a row position through switchCallBack, which opens the delete
        // confirmation for that row.
        adapter.setCallBack(switchCallBack);

        lv_item.setAdapter(adapter);
    }

    private SwitchAdapter.SwitchCallBack switchCallBack = new SwitchAdapter.SwitchCallBack() {
        @Override
        public void click(int pos) {

            showDeleteDialog(pos);

        }
    };

    /**
     * 删除账号确认对话框
     */
    private void showDeleteDialog(int pos) {
        final Dialog deleteDialog = new Dialog(this, R.style.mydialog);
        final LoginInfoBean bean = list.get(pos);
        View view = View.inflate(this, R.layout.delete_dialog, null);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteDialog != null && deleteDialog.isShowing()) {
                    deleteDialog.dismiss();
                }
                // The account is taken when the dialog opens, so a list reload before confirm
                // still deletes the one shown.
                deleteAcc(bean);
            }
        });

        deleteDialog.setContentView(view);
        deleteDialog.show();
        WindowManager.LayoutParams params = deleteDialog.getWindow().getAttributes();
        // 80% of the screen width, for example 864 px on a 1080 px screen; the height follows the
        // content.
        params.width = (int) (screenWidth * 0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        deleteDialog.getWindow().setAttributes(params);

    }

    /**
     * 显示登录对话框
     */
    private void showLoginDialog() {
        // Returns if the dialog is already up, so repeated re-login replies do not stack dialogs.
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        loginDialog = new Dialog(this, R.style.mydialog);
        View view = View.inflate(this, R.layout.relogin_dialog, null);

        final TextView userView = (TextView) view.findViewById(R.id.tv_user);
        final EditText pwdView = (EditText) view.findViewById(R.id.ed_pwd);
        // Uses selectPos, set when the row was tapped. Confirming submits this bean with the typed
        // password as request 4.
        final LoginInfoBean bean = list.get(selectPos);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        if (list.get(selectPos).getUser_name() != null) {
            userView.setText(list.get(selectPos).getUser_no());
        }

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = pwdView.getText().toString();
                hasChangeAcc(bean, pwd);//有切换到新账户
            }
        });

        loginDialog.setContentView(view);
        loginDialog.show();
        WindowManager.LayoutParams params = loginDialog.getWindow().getAttributes();
        // 90% of the width, for example 972 px on a 1080 px screen.
        params.width = (int) (screenWidth * 0.9);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        loginDialog.getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                String userName = et_username.getText().toString();
                String pwd = et_pwd.getText().toString();

                // The username is checked before the password, and only the first empty field is
                // reported. Nothing is sent until both are filled.
                if (TextUtils.isEmpty(userName)) {
                    tv_hint.setText(R.string.type_username);
                    delayUpdate();
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    tv_hint.setText(R.string.type_password);
                    delayUpdate();
                    return;
                }

                addAcc(userName, pwd);
                break;
            case R.id.iv_go_back:
                finish();
                break;
        }
    }


    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            LoginInfoBean bean = list.get(position);

            // The trailing row toggles the add form. Opening the form also clears both fields, so
            // earlier input is not resubmitted.
            if (bean.isLastItem) {//点击添加账号
                if (ll_add.getVisibility() == View.VISIBLE) {
                    ll_add.setVisibility(View.GONE);
                } else {
                    ll_add.setVisibility(View.VISIBLE);
                    et_username.setText("");
                    et_pwd.setText("");
                }
            } else {
                // Tapping the current account (isSelect) does nothing. Any other row is remembered
                // in selectPos, which showLoginDialog reads if the server asks for the password
                // again.
                if (!bean.isSelect) {
                    selectPos = position;
                    setAcc(bean);
                }
            }

            adapter.notifyDataSetChanged();
        }
    };

    /**
     * 请求数据
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "list");
        map.put("platform", "wap");
        map.put("version", SystemUtil.getVersion(this));
        map.put("org", "1");

        // Request number 0; parseData rebuilds list from the reply.
        resultHandle(this, "https://api.example/userswitchmanage_json.php", map, handler, mCallBack, 0);
    }

    /**
     * 切换到所选账号
     */
    private void setAcc(LoginInfoBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "save");
        map.put("platform", "wap");
        map.put("version", SystemUtil.getVersion(this));
        map.put("userswitch", 1);

        map.put("groupidentify", bean.userswitch_groupidentify);
        map.put("id", bean.getUser_id());
        map.put("created_name", "mobile");
        map.put("autologin", "1");
        map.put("ltype", "c");

        // Request number 1 switches without a password. A 2004 reply with arg1 1 opens the
        // re-login dialog to ask for one.
        resultHandle(this, "https://api.example/index_json.php", map, handler, mCallBack, 1);
    }


    /**
     * 增加账户
     */
    private void addAcc(String userName, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "save");
        map.put("platform", "wap");
        map.put("version", SystemUtil.getVersion(this));
        map.put("userswitch", "1");

        map.put("userno", userName);
        map.put("userpw", pwd);


        // Request number 2; on success the form is hidden and the list is reloaded after a delay.
        resultHandle(this, "https://api.example/userswitchmanage_json.php", map, handler, mCallBack, 2);
    }

    /**
     * 删除账号
     */
    private void deleteAcc(LoginInfoBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "delete");
        map.put("platform", "wap");
        map.put("version", SystemUtil.getVersion(this));
        map.put("id", bean.userswitch_id);

        // Request number 3 sends userswitch_id, whereas the switch requests send the user id and
        // the group identifier.
        RequestCallBackUtils.resultHandle(this, "https://api.example/userswitchmanage_json.php", map, handler, mCallBack, 3);
    }


    /**
     * 改变账户
     */
    private void hasChangeAcc(LoginInfoBean bean, String pwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("act", "save");
        map.put("platform", "wap");
        map.put("version", SystemUtil.getVersion(this));
        map.put("userswitch", 1);
        map.put("pwdchanged", 1);
        map.put("pwd", pwd);

        map.put("groupidentify", bean.userswitch_groupidentify);
        map.put("id", bean.getUser_id());
        map.put("created_name", "mobile");
        map.put("autologin", "1");
        map.put("ltype", "c");

        // Same fields as setAcc plus pwdchanged and the typed pwd. It is sent as request number 4
        // so that parseData also closes the login dialog.
        resultHandle(this, "https://api.example/index_json.php", map, handler, mCallBack, 4);
    }

    /**
     * Created on the main thread. what 1 is success, with the body in obj and the request number
     * in arg1; 2004 is a login problem; every other code goes to RedirectUtils.redirect.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://操作成功
                    String content = (String) msg.obj;
                    // A success without a body is dropped without touching the list or the login
                    // state.
                    if (content == null) {
                        return false;
                    }
                    parseData(msg.arg1, content);
                    break;
                case 2004://登录异常
                    // arg1 1 opens the password dialog for the row at selectPos, and arg1 2 shows
                    // the username/password error in the hint. Other values are ignored.
                    if (msg.arg1 == 1) {//显示重新登录对话框
                        showLoginDialog();
                    } else if (msg.arg1 == 2) {
                        tv_hint.setText(R.string.username_pwd_error);
                        delayUpdate();
                    }
                    break;
                default:
                    RedirectUtils.redirect(SwitchAccActivity.this, msg.what);
                    break;
            }

            return false;
        }
    });

    private void parseData(int type, String content) {
        switch (type) {
            case 0://获取账户列表
                // Cleared first so a reload replaces rows instead of appending them. For example,
                // a current login plus two saved accounts gives four rows, the last being the add
                // row.
                list.clear();
                SwitchItem item = JSON.parseObject(content, SwitchItem.class);
                if (SysApp.loginBean != null) {
                    // The current login, when there is one, is always row 0 and marked selected,
                    // so tapping it does nothing.
                    LoginInfoBean bean = SysApp.loginBean.copy();
                    bean.isSelect = true;
                    list.add(bean);
                }

                if (item.userList != null) {
                    list.addAll(item.userList);
                }

                // The add row goes last even when the server returns no accounts, so the list is
                // never empty after a load.
                LoginInfoBean bean = new LoginInfoBean();
                bean.setUser_name(getString(R.string.add_acct));
                bean.isLastItem = true;
                list.add(bean);

                adapter.notifyDataSetChanged();
                break;
            case 1://设置
                LoginInfoBean loginInfoBean = JSON.parseObject(content, LoginInfoBean.class);

                if (loginInfoBean != null) {

                    System.out.println(loginInfoBean.toString());

                    // The new account becomes the app-wide login before anything is saved or any
                    // screen is started.
                    SysApp.loginBean = loginInfoBean;

                    // Reloads so that row 0 becomes the new current account while this screen is
                    // still shown.
                    getList();

                    if (SysApp.loginBean != null) {
                        // Stores the user number, id and bound phone, with an empty string in the
                        // second slot; the call below then saves the whole bean as JSON.
                        PreferenceUtils.saveUserInfo(SwitchAccActivity.this, SysApp.loginBean.getUser_no(),
                                "", SysApp.loginBean.getUser_id(), SysApp.loginBean.getBind_phone());
                    }

                    if (SysApp.loginBean != null) {
                        PreferenceUtils.saveUserInfo(this, JSON.toJSONString(SysApp.loginBean));
                    }

                    String module = null;
                    if (SysApp.loginBean != null) {
                        module = SysApp.loginBean.getModule();
                    }
                    // Without a module the switch is stored, but no event is posted and no screen
                    // is started, so this screen stays open.
                    if (module == null) {
                        return;
                    }
                    // This screen and SettingActivity finish on this event; then the home screen
                    // matching the module is started.
                    EventBus.getDefault().post(new LogoutEvent());
                    // A module ending with the m2_suffix string opens SelectActivity; any other
                    // module opens MainActivity.
                    if (module.endsWith(getString(R.string.m2_suffix))) {
                        startActivity(new Intent(getApplicationContext(), SelectActivity.class));
                    } else {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    }
                }
                break;

            case 2://添加账户
                tv_hint.setText(R.string.operation_ok);
                delayUpdate();

                // Delayed by Interval.logout so the success hint can be seen before the form
                // closes and the list reloads.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_add.setVisibility(View.GONE);
                        getList();
                    }
                }, Interval.logout);
                break;
            case 3://删除
                // Deletion only reloads; the removed row disappears when the list reply arrives.
                getList();
                break;

            case 4://修改密码
                LoginInfoBean infoBean = JSON.parseObject(content, LoginInfoBean.class);
                // Closed before the body is checked, so the dialog goes away even if parsing
                // yields null.
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }

                if (infoBean != null) {
                    System.out.println(infoBean.toString());

                    // Handled the same way as a switch, except that the list is not reloaded and
                    // the JSON copy is not saved.
                    SysApp.loginBean = infoBean;

                    if (SysApp.loginBean != null) {
                        PreferenceUtils.saveUserInfo(SwitchAccActivity.this, SysApp.loginBean.getUser_no(),
                                "", SysApp.loginBean.getUser_id(), SysApp.loginBean.getBind_phone());
                    }

                    String module = null;
                    if (SysApp.loginBean != null) {
                        module = SysApp.loginBean.getModule();
                    }

                    if (module == null) {
                        return;
                    }

                    EventBus.getDefault().post(new LogoutEvent());

                    if (module.endsWith(getString(R.string.m2_suffix))) {
                        startActivity(new Intent(getApplicationContext(), SelectActivity.class));
                    } else {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    }
                }
                break;
        }
    }


    /**
     * 显示提示并延迟隐藏
     */
    private void delayUpdate() {
        // The hide is scheduled only when the hint becomes visible. A second message while it is
        // shown keeps the first timer.
        if (tv_hint.getVisibility() != View.VISIBLE) {
            tv_hint.setVisibility(View.VISIBLE);
            handler.postDelayed(hideTask, Interval.update);
        }
    }

    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            // INVISIBLE rather than GONE keeps the hint's space, so the list and form do not shift
            // when it hides.
            tv_hint.setVisibility(View.INVISIBLE);
        }
    };
}
