/*
 * Lets a user detach a mobile number from an account in three server round trips: send a
 * verification code, look up the accounts that match the number and code, then unbind the account
 * the user picks. Each request goes to the same endpoint through RequestCallBackUtils.resultHandle
 * with mHandler, which reads a message with what 1 as the reply. Because every reply arrives the
 * same way, the shared field check (1, 2 or 3) is set before each request to tell mHandler how to
 * read it. After a code is sent, a ThreadShow thread posts a tick each second while flag holds,
 * and mHandler counts the resend button down from 60.
 */
package com.lanlavel.activity.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.model.LoginCheckUserBean;
import com.lanlavel.utils.Interval;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnbindActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_title, tv_hint;
	private EditText ed_mobile, et_code;
	private ImageView iv_go_back;
	private Button btn_unbind, btn_sendCode;
	private String mobile, code;
	/**
	 * Which reply mHandler expects next: 1 send code, 2 account lookup, 3 unbind.
	 */
	private int check=1;//请求标识
	/**
	 * Account-choice dialog; null until chooseUserLogin first runs, then dismissed by btn_close or
	 * by picking an item.
	 */
	private Dialog dialog = null;
	private Button btn_close = null;
	private ListView lv_user_account;
	private Handler handler;
	/**
	 * The what value for countdown ticks, kept apart from 1, which mHandler reads as a server
	 * reply.
	 */
	private final int  COUNT_CHECK_CODE=111;//请求验证码
	/**
	 * Seconds left before resend is allowed again; ThreadShow resets it to 60 and mHandler
	 * decrements it on the UI thread.
	 */
	private int count =60;
	/**
	 * Keeps the ThreadShow loop running; cleared on the UI thread once count drops below 1 or at
	 * destroy.
	 */
	private volatile boolean flag=true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unbind);
		initView();
		initListener();
		initAdapter();
	}

	private void initView() {
		tv_title = find(R.id.tv_title);
		tv_hint = find(R.id.tv_hint);
		iv_go_back = find(R.id.iv_go_back);
		ed_mobile = find(R.id.ed_mobile);
		et_code = find(R.id.et_code);
		btn_unbind = find(R.id.btn_unbind);
		btn_sendCode = find(R.id.btn_sendCode);
		tv_title.setText(R.string.mobile_unbind);
		// Used only to post and cancel hideTask.
		handler = new Handler();
	}

	private void initListener() {
		iv_go_back.setOnClickListener(this);
		btn_unbind.setOnClickListener(this);
		btn_sendCode.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// btn_close lives in the dialog layout; chooseUserLogin registers this activity as its
		// listener, so its click lands here.
		case R.id.btn_close://用户选择关闭dialog
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		case R.id.iv_go_back:
			finish();
			break;
		case R.id.btn_unbind://解绑
			// Kept in fields because phoneSolution, called later from the dialog, sends the same
			// number and code.
			mobile = ed_mobile.getText().toString();
			code = et_code.getText().toString();
			if (TextUtils.isEmpty(mobile)) {
				tv_hint.setText(R.string.type_11_len_mobile);
				delayUpdate();
				return;
			}
			if (TextUtils.isEmpty(code)) {
				tv_hint.setText(R.string.type_check_code);
				delayUpdate();
				return;
			}
			// Set once the fields pass, so a late reply to an earlier send-code request is not read
			// as an account lookup.
			check=2;
			getPhoneSolutionAccount(mobile,code);
			break;
		case R.id.btn_sendCode://重新获取验证码
			check = 1;
			// This local shadows the field, so asking for a new code does not change the number
			// saved for the unbind step.
			String mobile = ed_mobile.getText().toString();
			if (TextUtils.isEmpty(mobile)) {
				tv_hint.setText(R.string.type_11_len_mobile);
				delayUpdate();
			} else {
				getPhoneSolutionCode(mobile);
			}
			break;
		default:
			break;
		}	
	}
	
	@Override
	public void onDestroy(){
		// Drops a pending hide and ends the countdown, so neither runs against this activity's
		// views after it is destroyed.
		handler.removeCallbacks(hideTask);
		flag=false;
		mHandler.removeMessages(COUNT_CHECK_CODE);
		super.onDestroy();
	}
	
    private Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            tv_hint.setVisibility(View.GONE);
        }
    };

	/**
	 * Shows the hint and schedules hideTask only when the hint is hidden; a second error while it
	 * is visible changes the text but keeps the first hide time.
	 */
	private void delayUpdate() {
		int preVisibility = tv_hint.getVisibility();
		if (preVisibility != View.VISIBLE) {
			tv_hint.setVisibility(View.VISIBLE);
			handler.postDelayed(hideTask, Interval.update);
		}
	}
	
	/**
	 * 弹出选择账号，供用户选择
	 */
	private void chooseUserLogin(final Map<String, String> map) {
		List<Map<String, Object>> listValue = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			Map<String, Object> addMap = new HashMap<String, Object>();
			addMap.put("userNo", entry.getValue());
			listValue.add(addMap);
		}

		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.custom_dialog_get_user, null);

		// 获取选择dialog
		dialog = new AlertDialog.Builder(UnbindActivity.this).create();
		dialog.setCancelable(false);
		dialog.show();
		dialog.getWindow().setContentView(layout);
		Display defaultDisplay = UnbindActivity.this.getWindowManager().getDefaultDisplay();
		double dialogHeight = defaultDisplay.getHeight() * 0.6;
		double dialogWidth = defaultDisplay.getWidth() * 0.65;
		dialog.getWindow().setLayout((int) dialogWidth,(int) dialogHeight);

		// 关闭
		btn_close = (Button) layout.findViewById(R.id.btn_close);
		btn_close.setOnClickListener(this);
		// 职员
		lv_user_account = (ListView) layout.findViewById(R.id.lv_user_account);
		lv_user_account.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						// Set before the unbind request so its reply is read as the unbind result.
						check = 3;
						if (dialog != null) {
							dialog.dismiss();
						}

						String user_no = ((TextView) view.findViewById(R.id.tv_user_no)).getText().toString();
						String user_id = "";
						// Finds the id whose value is the clicked number; if several ids share
						// that number the last one visited wins, and if none match user_id stays
						// empty.
						for (Map.Entry<String, String> entry : map.entrySet()) {
							if (user_no.equals(entry.getValue())) {
								user_id = entry.getKey();
							}
						}
						phoneSolution(mobile,code,user_id,user_no);

					};
				});

		SimpleAdapter userAdapter = new SimpleAdapter(UnbindActivity.this,listValue, R.layout.item_login_text,new String[] { "userNo" }, new int[] { R.id.tv_user_no });
		lv_user_account.setAdapter(userAdapter);
	}
	
	/**
	 * 获取验证码（重新发送）
	 * @param mobile 手机号 
	 */
	private void getPhoneSolutionCode(String mobile){
		// mHandler does not read the reply to this request; on any reply while check is 1 it
		// starts the countdown.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "ajaxstatus");
		params.put("act_type", "unbindmobile_dynamiccode");
		params.put("created_name", "mobile");
		params.put("relation_mobile", mobile);
		params.put("version", SystemUtil.getVersion(this));
		params.put("type", 3);
		RequestCallBackUtils.resultHandle(UnbindActivity.this, "https://m01.service.example/bindmobilemanage_json.php", params,mHandler, mCallBack);
	}
	
	/**
	 * 通过手机号和验证码查找账号
	 * @param mobile 手机号
	 * @param code 验证码
	 */
	private void getPhoneSolutionAccount(String mobile,String code){
		// getuserno asks for the matching accounts; mHandler parses the reply as
		// LoginCheckUserBean when check is 2.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "easy");
		params.put("act_type", "unbindmobile_dynamiccode");
		params.put("created_name", "mobile");
		params.put("relation_mobile", mobile);
		params.put("dynamic_code", code);
		params.put("version", SystemUtil.getVersion(this));
		params.put("type", 3);
		params.put("getuserno", 1);
		
		RequestCallBackUtils.resultHandle(UnbindActivity.this, "https://m01.service.example/bindmobilemanage_json.php", params, mHandler, mCallBack);
	}
	
	/**
	 * 解绑所选账号
	 * @param mobile 手机号
	 * @param code 验证码
	 * @param user_id 
	 * @param user_no 登陆的帐号
	 */
	private void phoneSolution(String mobile,String code,String user_id,String user_no){
		// Sends the id and number picked in the dialog together with the number and code saved
		// from the unbind click.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "modify");
		params.put("relation_mobile", mobile);
		params.put("dynamic_code", code);
		params.put("version", SystemUtil.getVersion(this));
		params.put("user_id", user_id);
		params.put("user_no", user_no);
		RequestCallBackUtils.resultHandle(UnbindActivity.this, "https://m01.service.example/bindmobilemanage_json.php", params, mHandler, mCallBack);
	}

	private Handler mHandler = new Handler() {//请求操作
		@Override
		public void dispatchMessage(Message msg) {
			switch (msg.what){
			// Each tick lowers count; starting from 60, ticks show 59 down to 1, and the tick that
			// reaches 0 clears flag and restores the button.
			case COUNT_CHECK_CODE:
				count--;
				if (1>count) {
					flag=false;
					btn_sendCode.setEnabled(true);
					btn_sendCode.setText(R.string.get_check_code);
					btn_sendCode.setBackgroundResource(R.drawable.pwd_btn);
				} else {
					btn_sendCode.setText(count+ getString(R.string.re_send));
				}
				break;
			case 1://请求
				String result = (String) msg.obj;
				// count and flag are reset before the thread starts so a countdown that already
				// ended can run again.
				if (1 == check) {
					count=60;
					flag=true;
					Toast.makeText(UnbindActivity.this, R.string.check_code_sent, Toast.LENGTH_SHORT).show();
					btn_sendCode.setEnabled(false);
					btn_sendCode.setText(count+getString(R.string.re_send));
					btn_sendCode.setBackgroundResource(R.drawable.btn_enabled_state);
					new Thread(new ThreadShow()).start();//开启倒计时模式
				}else if (2 == check) {//选择账号
					if (result!=null) {
						try {
							LoginCheckUserBean bean = JSON.parseObject(result, LoginCheckUserBean.class);
							if (bean!=null) {
								int exist_multiple_userno = bean.getExist_multiple_userno();
								// Values 1 and 2 open the chooser when a map is present, 3 shows a
								// toast, and any other value does nothing; parse errors are
								// printed and ignored.
								switch (exist_multiple_userno) {
								case 1:
								case 2:
									Map<String, String> multiple_userno = bean.getMultiple_userno();
									if (multiple_userno!=null) {
										chooseUserLogin(multiple_userno);
									}
									break;
								case 3://该号码没有对应的账号可以绑定。
									Toast.makeText(UnbindActivity.this,R.string.bind_without_user, Toast.LENGTH_SHORT).show();
									break;
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
				}else if (3 == check) {//解绑
					// The reply text is not read here; on any reply the activity shows a toast,
					// opens LoginActivity and closes itself.
					Toast.makeText(UnbindActivity.this,R.string.unbind_ok, Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(UnbindActivity.this,LoginActivity.class);
					startActivity(intent);
					finish();
				}
				break;

			default:
				break;
			}
		}
	};

	private void initAdapter() {
	}

	/**
	 * Runs off the UI thread and sends one COUNT_CHECK_CODE message about every second until flag
	 * turns false; flag is volatile so the UI thread's write is seen by this loop.
	 */
	class ThreadShow implements Runnable {//倒计时
	    public void run() {
	    	count = 60;
	        while (flag) {
	            try {
	                Thread.sleep(1000);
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
