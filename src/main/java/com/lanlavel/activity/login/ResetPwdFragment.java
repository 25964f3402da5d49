/*
 * Handles the second step of a password reset. It takes the new password twice and, when both
 * entries match, sends it with the phone number given through setPhoneNo. The reply comes to
 * mHandler, which on what 1 shows a toast and asks the host through callBack to close the whole
 * flow. Empty or mismatched input is reported in tv_hint, which hideTask hides after
 * Interval.update.
 */
package com.lanlavel.activity.login;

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
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.utils.Interval;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class ResetPwdFragment extends BaseFragment {

	private TextView tv_title;
	private TextView tv_hint;
	private EditText et_new;
	private EditText et_confirm;
	private Button btn_finish;
	private ImageView iv_go_back;

	/**
	 * Nothing in this class sets it except setPhoneNo, which CheckCodeFragment calls before
	 * showing this fragment.
	 */
	private String phoneNo;

	private Handler handler;

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	@Override
	public void initView(View layout) {
		tv_title = (TextView) layout.findViewById(R.id.tv_title);
		tv_hint = (TextView) layout.findViewById(R.id.tv_hint);
		et_new = (EditText) layout.findViewById(R.id.et_new);
		et_confirm = (EditText) layout.findViewById(R.id.et_confirm);
		btn_finish = (Button) layout.findViewById(R.id.btn_finish);
		iv_go_back = (ImageView) layout.findViewById(R.id.iv_go_back);

		tv_title.setText(R.string.reset_pwd);
		handler = new Handler();

	}

	@Override
	public void initListener() {
		iv_go_back.setOnClickListener(this);
		btn_finish.setOnClickListener(this);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_reset_pwd;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}
	
	@Override
	public void initAdapter() {
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			if(null != callBack){
				callBack.goBack();
			}
			break;
		case R.id.btn_finish:
			String pwd = et_new.getText().toString();
			String confirmPwd = et_confirm.getText().toString();
			// The checks run in order, so only the first failing rule shows; an empty new password
			// is reported before an empty or mismatched confirmation.
			if (TextUtils.isEmpty(pwd)) {
				tv_hint.setText(R.string.type_new_pwd);
				delayUpdate();
			} else if (TextUtils.isEmpty(confirmPwd)) {
				tv_hint.setText(R.string.type_confirm_pwd);
				delayUpdate();
			} else if (!confirmPwd.equals(pwd)) {
				tv_hint.setText(R.string.pwd_not_same);
				delayUpdate();
			} else {
				// pwd and confirmPwd are equal at this point, so either could be sent.
				resetPwd(phoneNo,confirmPwd);
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onDestroy() {
		handler.removeCallbacks(hideTask);
		super.onDestroy();
	}
	/**
	 * 隐藏提示信息
	 */
	private Runnable hideTask = new Runnable() {
		public void run() {
			tv_hint.setVisibility(View.GONE);
		};
	};

	/**
	 * 延时提示
	 */
	private void delayUpdate() {
		// A hint already showing keeps its first hide timer; only its text changes.
		if (tv_hint.getVisibility() != View.VISIBLE) {
			tv_hint.setVisibility(View.VISIBLE);
			handler.postDelayed(hideTask, Interval.update);
		}
	}
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			// Any what 1 counts as success; this request passes no tag, unlike the two in
			// CheckCodeFragment.
			case 1:{
				Toast.makeText(getActivity(), R.string.reset_pwd_ok,
						Toast.LENGTH_SHORT).show();
				if(null != callBack){
					callBack.finishActivity();
				}
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 重置密码
	 */
	private void resetPwd(String phone,String pwd){
		Map<String , Object> map = new HashMap<String, Object>();
		map.put("act","modify");
		map.put("relation_mobile",phone);
		map.put("version",SystemUtil.getVersion(getActivity()));
		map.put("newuser_pw",pwd);
		// The same value goes into both password fields, since the two entries were checked as
		// equal before this call.
		map.put("new2user_pw",pwd);
		
		RequestCallBackUtils.resultHandle(getActivity(),"https://api.example/forgetpwmanage_json.php",map,mHandler,mCallBack);
	}

}
