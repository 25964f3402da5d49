/*
 * Account menu. It shows the logged-in user's name and number, opens the info, switch-account and
 * change-password pages, and logs out. Logout sends a request whose reply lists further logout
 * URLs; each URL is called, then RedirectUtils.logout runs. The page also closes on any
 * LogoutEvent posted while it is registered with EventBus.
 */
package com.lanlavel.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.CommonBean;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.SystemUtil;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class MyAccActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_go_back;
	private TextView tv_title, tv_hint, tv_hint2, tv_changePwd, tv_switch;
	private LinearLayout ll_info;
	private Button btn_exit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.setting_my_acount);
		initView();
		initListener();
		initAdapter();
	}

	private void initView() {
		tv_title = find(R.id.tv_title);
		tv_hint = find(R.id.tv_hint);
		tv_hint2 = find(R.id.tv_hint2);
		tv_changePwd = find(R.id.tv_changePwd);
		tv_switch = find(R.id.tv_switch);
		ll_info = find(R.id.ll_info);
		iv_go_back = find(R.id.iv_go_back);
		btn_exit = find(R.id.btn_exit);

		tv_title.setText(R.string.my_account);
	}

	private void initListener() {
		iv_go_back.setOnClickListener(this);
		ll_info.setOnClickListener(this);
		tv_switch.setOnClickListener(this);
		tv_changePwd.setOnClickListener(this);
		btn_exit.setOnClickListener(this);
	}

	private void initAdapter() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			finish();
			break;
		case R.id.ll_info:
			startActivity(new Intent(MyAccActivity.this, InfoActivity.class));
			break;
		case R.id.tv_switch:
			startActivity(new Intent(MyAccActivity.this,
					SwitchAccActivity.class));
			break;
		case R.id.tv_changePwd:
			startActivity(new Intent(MyAccActivity.this,
					ChangePwdActivity.class));
			break;
		case R.id.btn_exit:
			pendingLogout();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (SysApp.loginBean != null) {
			if (SysApp.loginBean.getUser_name() != null) {
				tv_hint.setText(SysApp.loginBean.getUser_name());
			}
			if (SysApp.loginBean.getUser_no() != null) {
				tv_hint2.setText("(" + SysApp.loginBean.getUser_no() + ")");
			}
		}
	}

	/**
	 * The reply is handled by handler below, which completes the logout.
	 */
	private void pendingLogout() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "modify");
		params.put("version", SystemUtil.getVersion(this));

		RequestCallBackUtils.resultHandle(this, "https://api.portal.example/logout_json.php", params,
				handler, mCallBack);
	}

	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// On code 1, each URL in logout_url is called in list order. When the reply has no
				// bean or no list, the app still logs out locally. Only a parse exception skips
				// RedirectUtils.logout.
				String content = (String) msg.obj;
				try {
					CommonBean bean = JSON.parseObject(content,
							CommonBean.class);
					if (bean != null && bean.logout_url != null) {
						for (int i = 0; i < bean.logout_url.size(); i++) {
							String url = bean.logout_url.get(i);
							RequestCallBackUtils.logout(url);
						}
					}

					RedirectUtils.logout(MyAccActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
			return false;
		}
	});

	/**
	 * Closes this menu when a logout is posted from elsewhere.
	 */
	public void onEventMainThread(LogoutEvent event) {
		finish();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
