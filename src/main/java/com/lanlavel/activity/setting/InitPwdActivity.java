/*
 * Lets the user set a new password. The finish button checks the two fields in turn, showing one
 * hint at a time, and sends the new password for the logged-in user only when every check passes.
 * The reply comes back on mHandler. On success it shows a confirmation, then after a delay opens
 * the login screen (unless launched with openLoginPage) and closes. Two extras on the launching
 * intent pick the layout and where the page goes after success.
 */
package com.lanlavel.activity.setting;

import android.content.Intent;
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
import com.lanlavel.activity.login.LoginActivity;
import com.lanlavel.global.SysApp;
import com.lanlavel.utils.Interval;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.StringUtils;
import com.lanlavel.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化密码页面
 */

public class InitPwdActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_go_back;
	private TextView tv_title, tv_hint;
	private Button btn_finish;
	private EditText et_new, et_confirm;
	private Handler handler;

	/**
	 * fromBind picks the layout. When openLoginPage is true, the page just closes after success or
	 * on reply code 9 instead of opening another screen.
	 */
	private boolean fromBind, openLoginPage;
	private String phoneNo;

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	/**
	 * Handles request replies. Code 1 is success. Code 9 either closes this page or is passed to
	 * RedirectUtils with that code. Other codes are ignored.
	 */
	private Handler mHandler = new Handler() {
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 1:
				tv_hint.setText(R.string.change_ok);
				delayUpdate();
				gotoLogin();
				break;

			case 9:
				if (openLoginPage) {
					finish();
				} else {
					RedirectUtils.redirect(InitPwdActivity.this, msg.what);
				}
				break;
			}
		}
	};

	private void gotoLogin() {
		// Runs 2200 ms later on the plain handler, after the success hint has been shown.
		handler.postDelayed(new Runnable() {
			public void run() {
				if (!openLoginPage) {
					Intent intent = new Intent(InitPwdActivity.this,
							LoginActivity.class);
					startActivity(intent);
				}

				finish();
			}
		}, 2200);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		openLoginPage = getIntent().getBooleanExtra("openLoginPage", false);
		// fromBind must be read before setContentView, because getLayoutId chooses the layout from
		// it.
		fromBind = getIntent().getBooleanExtra("fromBind", false);
		setContentView(getLayoutId());
		initView();
		initListener();
	}

	public int getLayoutId() {
		if (!fromBind) {
			return R.layout.activity_init_pwd;
		} else {
			return R.layout.activity_init_pwd_frombind;
		}
	}

	public void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_hint = (TextView) findViewById(R.id.tv_hint);
		et_new = (EditText) findViewById(R.id.et_new);
		et_confirm = (EditText) findViewById(R.id.et_confirm);
		btn_finish = (Button) findViewById(R.id.btn_finish);
		iv_go_back = (ImageView) findViewById(R.id.iv_go_back);
		tv_title.setText(R.string.change_password);
		// This plain handler carries the delayed hide and login tasks, while mHandler receives the
		// request replies.
		handler = new Handler();

		openLoginPage = getIntent().getBooleanExtra("openLoginPage", false);
	}

	public void initListener() {
		iv_go_back.setOnClickListener(this);
		btn_finish.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			finish();
			break;
		case R.id.btn_finish:
			String newPwd = et_new.getText().toString();
			String confirmPwd = et_confirm.getText().toString();

			// Checks run in this order and stop at the first failure. For example, a valid new
			// password with an empty confirmation shows type_confirm_pwd. The request is sent only
			// when both fields are filled, valid and equal.
			if (TextUtils.isEmpty(newPwd)) {
				tv_hint.setText(R.string.type_new_pwd);
				delayUpdate();
			} else if (!StringUtils.isMatchPassword(newPwd)) {
				tv_hint.setText(R.string.new_pwd_rule);
				delayUpdate();
			} else if (TextUtils.isEmpty(confirmPwd)) {
				tv_hint.setText(R.string.type_confirm_pwd);
				delayUpdate();
			} else if (!newPwd.equals(confirmPwd)) {
				tv_hint.setText(R.string.pwd_not_same);
				delayUpdate();
			} else {
				resetPwd(phoneNo, newPwd);
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Drops a pending hide so it does not run on the hint after the page is destroyed.
		handler.removeCallbacks(hideTask);
		super.onDestroy();
	}

	private Runnable hideTask = new Runnable() {
		@Override
		public void run() {
			tv_hint.setVisibility(View.GONE);
		}
	};

	/**
	 * Only a hint shown while the view is hidden schedules a hide. A later hint shown while it is
	 * visible just replaces the text and disappears on the first timer, Interval.update after that
	 * hint appeared.
	 */
	private void delayUpdate() {
		if (tv_hint.getVisibility() != View.VISIBLE) {
			tv_hint.setVisibility(View.VISIBLE);
			handler.postDelayed(hideTask, Interval.update);
		}
	}

	private void resetPwd(String phone, String newPwd) {
		// The user comes from the shared login state, so SysApp.loginBean must be set before this
		// page submits. The same new password fills both password fields of the request.
		String user = SysApp.loginBean.getU();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "modify");
		params.put("u", user);
		params.put("version", SystemUtil.getVersion(this));
		params.put("newuser_pw", newPwd);
		params.put("new2user_pw", newPwd);

		RequestCallBackUtils.resultHandle(this, "https://api.portal.example/initpwmanage_json.php",
				params, mHandler, mCallBack);
	}
}
