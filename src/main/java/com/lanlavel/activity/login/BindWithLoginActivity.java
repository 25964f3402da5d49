/*
 * Binds a mobile number to the account in two server calls: a code request from the send button,
 * then a save that pairs the number with the typed code. Both calls go through
 * RequestCallBackUtils and answer on mHandler. After a sent code, mHandler locks the send button
 * and starts a background countdown. After a successful bind, it either opens InitPwdActivity or
 * just closes. The hasInitPwd extra picks both the layout and whether that password step follows.
 * Input errors appear in tv_hint, which hideTask hides again after Interval.update.
 */
package com.lanlavel.activity.login;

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
import android.widget.Toast;

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.activity.setting.InitPwdActivity;
import com.lanlavel.utils.Interval;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class BindWithLoginActivity extends BaseActivity implements View.OnClickListener{
	
	private TextView tv_title;
	private TextView tv_hint;
	private EditText et_code;
	private EditText et_mobile;
	private Button btn_bind;
	private ImageView iv_go_back;
	private Button btn_sendCode;
	private Handler handler;
	/**
	 * When true, the layout without init is shown and a successful bind finishes without opening
	 * InitPwdActivity.
	 */
	private boolean hasInitPwd;
	/**
	 * Read by the countdown thread and cleared on the UI thread in onDestroy, so it is volatile to
	 * make the stop visible across threads.
	 */
	private volatile boolean startCount;
	/**
	 * Only carried from this screen's intent into the intent for InitPwdActivity.
	 */
	private boolean openLoginPage;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hasInitPwd = getIntent().getBooleanExtra("hasInitPwd", false);
		openLoginPage = getIntent().getBooleanExtra("openLoginPage", false);
		if (hasInitPwd) {
			setContentView(R.layout.activity_bind_without_init);
			
		} else {
			setContentView(R.layout.activity_bind_with_init);
			
		}
		initView();
		initListener();
		initAdapter();
	}

	private void initView() {

		tv_title = find(R.id.tv_title);
		tv_hint = find(R.id.tv_hint);
		iv_go_back = find(R.id.iv_go_back);
	
		et_mobile = find(R.id.et_mobile);
		et_code = find(R.id.et_code);
		btn_bind = find(R.id.btn_bind);
		btn_sendCode = find(R.id.btn_sendCode);
	
		tv_title.setText(R.string.mobile_bind);
		// Created during onCreate on the main thread and used only to post hideTask.
		handler = new Handler();

	}


	private void initListener() {
		iv_go_back.setOnClickListener(this);
		btn_bind.setOnClickListener(this);
		btn_sendCode.setOnClickListener(this);

	}

	private void initAdapter() {
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			finish();
			break;
		case R.id.btn_sendCode:
			getCheckPwd();
			break;
		case R.id.btn_bind:
			String mobile = et_mobile.getText().toString();
			String pwd = et_code.getText().toString();
			// The number must be exactly 11 characters; a 10-digit entry, for example, stops here,
			// shows the hint and sends nothing.
			if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
				tv_hint.setText(R.string.type_11_len_mobile);
				delayUpdate();
				return;
			}
			if (TextUtils.isEmpty(pwd)) {
				tv_hint.setText(R.string.type_check_code);
				delayUpdate();
				return;
			}
			bindPhone(mobile,pwd);
			break;
		default:
			break;
		}
	}
	@Override
	public void onDestroy() {
		// Drops a pending hide of the hint and ends the countdown, so neither runs against a
		// destroyed screen.
		handler.removeCallbacks(hideTask);
		startCount = false;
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
		// Only the first error in a visible stretch schedules a hide. A second error within
		// Interval.update just swaps the text, so the hint still hides on the first timer.
		if (tv_hint.getVisibility() != View.VISIBLE) {
			tv_hint.setVisibility(View.VISIBLE);
			handler.postDelayed(hideTask, Interval.update);
		}
	}
	/**
	 * 获取手机验证码
	 */
	private void getCheckPwd() {
		String phone = et_mobile.getText().toString();
		// Same 11-character rule as the bind button, but reported as a toast instead of the hint.
		if (TextUtils.isEmpty(phone) || 11!= phone.length()) {
			Toast.makeText(this, R.string.type_11_len_mobile, Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String , Object> map = new HashMap<String, Object>();
		map.put("act", "ajaxstatus");
		map.put("act_type", "bindmobile_dynamiccode");
		map.put("relation_mobile", phone);
		map.put("created_name", "mobile");
		map.put("version", SystemUtil.getVersion(BindWithLoginActivity.this));
		map.put("type", 2);
		
		// The last argument 1 marks this as the code request, and mHandler's arg1 check of 1 is
		// the branch that starts the countdown.
		RequestCallBackUtils.resultHandle(this,"https://api.example/lbindmobilemanage_json.php",map,mHandler,mCallBack,1);
	}
	/**
	 * 绑定手机
	 */
	private void bindPhone(String mobile,String code){
		Map<String , Object> map = new HashMap<String, Object>();
		map.put("act", "save");
		map.put("created_name", "mobile");
		map.put("relation_mobile", mobile);
		map.put("dynamic_code", code);
		map.put("version", SystemUtil.getVersion(BindWithLoginActivity.this));
		map.put("type", 2);
		
		// Tag 2 selects the bind-success branch in mHandler.
		RequestCallBackUtils.resultHandle(this,"https://api.example/lbindmobilemanage_json.php",map,mHandler,mCallBack,2);
	}
	/**
	 * 处理请求回调
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 1:{
				if(msg.arg1 == 1){
				Toast.makeText(BindWithLoginActivity.this, R.string.check_code_sent, Toast.LENGTH_SHORT).show();
				// Removing the listener keeps repeated taps from requesting new codes until the
				// countdown's final step puts it back.
				btn_sendCode.setOnClickListener(null);
				btn_sendCode.setBackgroundResource(R.drawable.btn_unable_bg);
				startCount =true;
				new Thread(new Runnable() {
					@Override
					public void run() {
						// Counts real elapsed milliseconds, not loop turns. Each pass subtracts
						// the measured sleep, so 60000 ms takes about 120 half-second passes and
						// the label shows each second roughly twice.
						long count = 60*1000;
						// Clearing startCount ends the loop early; onDestroy clears it, else the
						// countdown runs to zero.
						while(count >= 0&&startCount){
							// Integer division floors, so 59999 ms already shows 59; the label
							// reads 60 only on the first pass.
							final long second = count / 1000;
							runOnUiThread(new Runnable() {
								public void run() {
									btn_sendCode.setText(second + getString(R.string.second_get));
								}
							});
							long now = System.currentTimeMillis();
							try {
								Thread.sleep(500);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							count -= System.currentTimeMillis() - now;
						}
						// Runs after the loop whether it ended by time or by startCount, restoring
						// the label, listener and background.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								btn_sendCode.setText(R.string.get_check_code);
								btn_sendCode.setOnClickListener(BindWithLoginActivity.this);
								btn_sendCode.setBackgroundResource(R.drawable.pwd_btn);
								}
						});
					}
				}).start();
			}else if(msg.arg1 == 2){
				Toast.makeText(BindWithLoginActivity.this, R.string.bind_ok, Toast.LENGTH_SHORT).show();
				// Without the hasInitPwd extra, the user goes on to set a password, carrying
				// openLoginPage along.
				if(!hasInitPwd){
					Intent intent = new Intent(BindWithLoginActivity.this,InitPwdActivity.class);
					intent.putExtra("openLoginPage",openLoginPage);
					startActivity(intent);
				}
				finish();
			}
				break;
			}
			// A what of 7 takes the same bind-success path as arg1 2, without looking at arg1.
			case 7:{
				Toast.makeText(BindWithLoginActivity.this, R.string.bind_ok, Toast.LENGTH_SHORT).show();
				if(!hasInitPwd){
					Intent intent = new Intent(BindWithLoginActivity.this,InitPwdActivity.class);
					intent.putExtra("openLoginPage",openLoginPage);
					startActivity(intent);
				}
				finish();
			}
			break;
			default:
				break;
			}
		}
	};

}
