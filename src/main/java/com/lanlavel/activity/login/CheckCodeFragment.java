/*
 * Handles the first step of a password reset. It requests a code for the typed number, then checks
 * the number and code against the server before handing over to ResetPwdFragment through callBack.
 * Both requests answer on mHandler as what 1. After a sent code, mHandler disables the send
 * button, resets count to 60 and starts a ThreadShow ticker. The ticker's COUNT_CHECK_CODE
 * messages step count down on the UI thread until the button is re-enabled. Input errors appear in
 * tv_hint, and hideTask hides them after Interval.update.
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

public class CheckCodeFragment extends BaseFragment{
	
	private TextView tv_title;
	private TextView tv_hint;
	private EditText et_code;
	private EditText et_mobile;
	private Button btn_next;
	private ImageView iv_go_back;
	private Button btn_sendCode;
	
	/**
	 * Saved when Next is tapped, so the success branch passes the number that was checked even if
	 * the field is edited while the request runs.
	 */
	private String mobile;
	
	private Handler handler;
	/**
	 * Records which request was sent last, 1 for a code request and 2 for a code check. Both replies
	 * arrive as msg.what 1, so each request carries it in arg1.
	 */
	private int check = 1; 
	
	/**
	 * Message code for countdown ticks, kept apart from 1, the what of request replies.
	 */
	private final int COUNT_CHECK_CODE = 111;
	/**
	 * Seconds left in the countdown, shown on the send button; only changed on the UI thread.
	 */
	private int count = 60;
	/**
	 * Keeps ThreadShow looping; the UI thread sets it false when count drops below 1, and volatile
	 * lets the ticker see that.
	 */
	private volatile boolean flag = true;
	/**
	 * The thread that ticks for the current countdown; an older one stops when it wakes.
	 */
	private volatile Thread ticker;

	@Override
	public void initView(View layout) {
		
		tv_title = (TextView) layout.findViewById(R.id.tv_title);
		tv_hint = (TextView) layout.findViewById(R.id.tv_hint);
		et_mobile = (EditText) layout.findViewById(R.id.et_mobile);
		et_code = (EditText) layout.findViewById(R.id.et_code);
		btn_sendCode = (Button) layout.findViewById(R.id.btn_sendCode);
		btn_next = (Button) layout.findViewById(R.id.btn_next);
		iv_go_back = (ImageView) layout.findViewById(R.id.iv_go_back);
		
		tv_title.setText(R.string.check_mobile);
		handler = new Handler();

	}

	@Override
	public void initListener() {
		iv_go_back.setOnClickListener(this);
		btn_sendCode.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_check_code;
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
		case R.id.btn_sendCode:
			check = 1;
			String phone = et_mobile.getText().toString();
			// Unlike the bind screen, only emptiness is checked here, not length.
			if(TextUtils.isEmpty(phone)){
				tv_hint.setText(R.string.type_mobile);
				delayUpdate();
				return;
			}else{
				getPhoneCehckCode(phone);
			}
			break;
		case R.id.btn_next:
			check = 2;
			mobile = et_mobile.getText().toString();
			String code = et_code.getText().toString();
			if(TextUtils.isEmpty(mobile)){
				tv_hint.setText(R.string.type_mobile);
				delayUpdate();
				return;
			}else if(TextUtils.isEmpty(code)){
				tv_hint.setText(R.string.type_check_code);
				delayUpdate();
				return;
			}else{
				cehckPhone(mobile,code);
			}
			break;
		default:
			break;
		}
	}
	@Override
	public void onDestroy() {
		handler.removeCallbacks(hideTask);
		// Clearing ticker makes a sleeping ThreadShow leave when it next wakes, and removing
		// queued ticks stops count from changing after destroy.
		ticker = null;
		mHandler.removeMessages(COUNT_CHECK_CODE);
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
		if (tv_hint.getVisibility() != View.VISIBLE) {
			tv_hint.setVisibility(View.VISIBLE);
			handler.postDelayed(hideTask, Interval.update);
		}
	}
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			case 1:{
				// A reply is read against the request it answers, not the latest click.
				if(1==msg.arg1){
					// Resetting count and flag here lets a new countdown start cleanly after an
					// earlier one has ended.
					count = 60;
					flag = true;
					Toast.makeText(getActivity(), R.string.check_code_sent,
							Toast.LENGTH_SHORT).show();
					btn_sendCode.setEnabled(false);
					btn_sendCode.setText(count+ getString(R.string.re_send));
					btn_sendCode.setBackgroundResource(R.drawable.btn_enabled_state);
					ticker = new Thread(new ThreadShow());
					ticker.start();
				}else if(2==msg.arg1){
					if(null != callBack){
						// The new fragment gets the number saved at the Next tap before callBack
						// swaps it in.
						ResetPwdFragment fragment = new ResetPwdFragment();
						fragment.setPhoneNo(mobile);
						callBack.change(fragment, null);
					}
				}
				}
				break;
			case COUNT_CHECK_CODE: {
				// Each tick takes off one second. Starting from 60, the 59th tick shows 1 and the
				// 60th brings count to 0, which ends the countdown.
				count--;
				if (1> count) {
					// Ends ThreadShow's loop at its next check.
					flag = false;
					btn_sendCode.setEnabled(true);
					btn_sendCode.setText(R.string.get_check_code);
					btn_sendCode.setBackgroundResource(R.drawable.pwd_btn);
				} else {
					if(null != btn_sendCode){
						btn_sendCode.setText(count+ getString(R.string.re_send));
					}
				}
			}
				break;
			default:

			}
		}
	};

	/**
	 * 获取手机验证码
	 */
	private void getPhoneCehckCode(String phone) {
		Map<String , Object> map = new HashMap<String, Object>();
		map.put("act", "ajaxstatus");
		map.put("act_type", "forgetpw_dynamiccode");
		map.put("created_name", "mobile");
		map.put("relation_mobile", phone);
		map.put("version",SystemUtil.getVersion(getActivity()));
		map.put("type", 4);
		
		// check is 1 here, set by the click just before, so the reply returns tagged as a code
		// request.
		RequestCallBackUtils.resultHandle(getActivity(),"https://api.example/forgetpwmanage_json.php",map,mHandler,mCallBack,check);
	}
	/**
	 * 核对手机验证码
	 */
	private void cehckPhone(String phone,String code) {
		Map<String , Object> map = new HashMap<String, Object>();
		map.put("act","save");
		map.put("relation_mobile",phone);
		map.put("version",SystemUtil.getVersion(getActivity()));
		map.put("dynamic_code",code);
		// check was set to 2 by the Next click, so the reply takes mHandler's branch that moves on
		// to the reset screen.
		RequestCallBackUtils.resultHandle(getActivity(),"https://api.example/forgetpwmanage_json.php",map,mHandler,mCallBack,check);
	}
	/**
	 * Posts a tick every second while flag is true and it is still the ticker. The sleep comes
	 * before the first tick, so the label shows 60 for about a second.
	 */
	class ThreadShow implements Runnable {
		public void run() {
			while (flag) {
				try {
					Thread.sleep(1000);
					if (ticker != Thread.currentThread()) {
						break;
					}
					Message msg = new Message();
					msg.what = COUNT_CHECK_CODE;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
