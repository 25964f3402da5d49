/*
 * Shows a login screen with two forms, swapped inside one container by a radio group: account plus
 * password, or mobile number plus dynamic code. Each submit builds a parameter map and passes it
 * to RequestCallBackUtils together with mHandler and a trailing number that matches an arg1 branch
 * of mHandler's case 1. mHandler then parses the reply, stores the user and opens the next screen.
 * Mobile login takes two requests: a check that can return several accounts, a selection dialog,
 * then the real login with the chosen user_id and user_no. Requesting a dynamic code starts a
 * thread that drives a 60-second countdown on the send button through the same handler.
 */
package com.lanlavel.activity.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.activity.MainActivity;
import com.lanlavel.activity.home.SelectActivity;
import com.lanlavel.activity.setting.InitPwdActivity;
import com.lanlavel.activity.setting.RebindActivity;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.LoginCheckUserBean;
import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.SizeUtil;
import com.lanlavel.utils.SystemUtil;
import com.lanlavel.widget.DrawableCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

@SuppressWarnings("unused")
public class LoginActivity extends BaseActivity implements OnClickListener {

	private Intent mIntent = null;
	private PopupWindow window = null;
	/**
	 * Holds the account-selection dialog built by chooseUserLogin; its cancel and confirm
	 * listeners dismiss it before doing anything else.
	 */
	private Dialog dialog = null;
	private List<String> vlist = new ArrayList<String>();
	private TextView tv_cancel, tv_confirm;
	private LinearLayout ll_list;
	private TextView tv_list;
	private ListView listView1, lv_user_account;
	private TextView tvSelect;
	private View normal, mobile;
	private TextView tv_title, tv_forget, tv_bind, tv_unbind;
	private EditText ed_account, ed_pwd, ed_phone, ed_d_pwd;
	private RadioGroup rg_login;
	private FrameLayout container;
	private Button btn_login_normal, btn_login_mobile, btn_get_pwd;
	private View line1, line2;
	private DrawableCheckBox ck_forget, ck_forget_mobile;
	/**
	 * Read once in initView and used to size confirmDialog to 90% of this width.
	 */
	private int screenWidth;

	private SharedPreferences sharedPreferences;
	private Editor editor;
	/**
	 * Read from preferences in onCreate before the forms are built, because initLoginPage picks
	 * the first form from it and onCreate prefills saved credentials only when it is false.
	 */
	private boolean isMobileLogin;
	/**
	 * Sent as "autologin" by both mobile requests; nothing in this class changes it from 1.
	 */
	private int autologin = 1;
	/**
	 * The entry picked in the account list, read by the confirm button; chooseUserLogin resets it
	 * to null so a pick from an earlier dialog cannot be confirmed.
	 */
	private String tempUserNo;
	/**
	 * The what value ThreadShow posts once per second; 111 differs from the other what values
	 * mHandler switches on (1, 6, 7, 15).
	 */
	private static final int COUNT_CHECK_CODE = 111;
	/**
	 * Seconds left on the resend countdown; reset to 60 when a code is sent and lowered by one on
	 * each tick.
	 */
	private int count = 60;
	/**
	 * Keeps ThreadShow's loop running; mHandler sets it to false when the countdown reaches zero,
	 * and the thread leaves its loop once it sees false.
	 */
	private boolean flag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isMobileLogin = PreferenceUtils.getIsMobileLogin(this);

		setContentView(R.layout.activity_login);
		initView();
		initLoginPage();
		initListener();

		RedirectUtils.clear(this);

		// userPwd was saved as null when the remember box was unchecked at the last successful
		// login, so in that case only the account name is filled in. These reads also set the
		// userName and userPwd fields, which normalCheck reuses.
		if (ck_forget.isChecked() && !isMobileLogin) {
			sharedPreferences = getSharedPreferences("userInfos", Context.MODE_PRIVATE);
			userName = sharedPreferences.getString("userName", null);
			userPwd = sharedPreferences.getString("userPwd", null);

			if (!TextUtils.isEmpty(userName)) {
				ed_account.setText(userName);
			}

			if (!TextUtils.isEmpty(userPwd)) {
				ed_pwd.setText(userPwd);
			}
		}
	}

	private void initView() {
		tv_title = find(R.id.tv_title);
		rg_login = find(R.id.rg_login);
		line1 = find(R.id.line1);
		line2 = find(R.id.line2);
		container = find(R.id.container);

		tv_title.setText(R.string.login_title);

		screenWidth = PreferenceUtils.getScreenWidth(this);
	}

	private void initLoginPage() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Both forms are inflated once with attachToRoot false so they can be swapped in and out
		// of container; text typed into one form survives switching tabs.
		normal = inflater.inflate(R.layout.login_normal, container, false);
		btn_login_normal = (Button) normal.findViewById(R.id.btn_login_normal);
		ed_account = (EditText) normal.findViewById(R.id.ed_account);
		ed_pwd = (EditText) normal.findViewById(R.id.ed_pwd);
		tv_forget = (TextView) normal.findViewById(R.id.tv_forget);
		ck_forget = (DrawableCheckBox) normal.findViewById(R.id.ck_forget);

		mobile = inflater.inflate(R.layout.login_mobile, container, false);
		btn_login_mobile = (Button) mobile.findViewById(R.id.btn_login_mobile);
		tv_bind = (TextView) mobile.findViewById(R.id.tv_bind);
		ck_forget_mobile = (DrawableCheckBox) mobile.findViewById(R.id.ck_forget_mobile);
		tv_unbind = (TextView) mobile.findViewById(R.id.tv_unbind);
		ed_phone = (EditText) mobile.findViewById(R.id.ed_phone);
		ed_d_pwd = (EditText) mobile.findViewById(R.id.ed_d_pwd);
		btn_get_pwd = (Button) mobile.findViewById(R.id.btn_get_pwd);

		// initListener has not run yet, so rg_login.check does not reach changeListener here;
		// refreshMobile is called directly to draw the tab underline.
		if (isMobileLogin) {
			refreshMobile();
			container.addView(mobile);
			rg_login.check(R.id.rb_mobile);
		} else {
			container.addView(normal);
		}
	}

	private void initListener() {
		btn_login_normal.setOnClickListener(this);
		btn_login_mobile.setOnClickListener(this);
		tv_bind.setOnClickListener(this);
		tv_unbind.setOnClickListener(this);
		tv_forget.setOnClickListener(this);
		btn_get_pwd.setOnClickListener(this);

		rg_login.setOnCheckedChangeListener(changeListener);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_login_normal:
			// mHandler reads useMobileLogin when the login reply arrives to decide which
			// credentials to persist, so it must be set before the request goes out.
			useMobileLogin = false;
			normalCheck(0);
			break;

		case R.id.btn_login_mobile:
			useMobileLogin = true;
			// The preference is written when the button is pressed, before any reply, so the
			// mobile form opens first next time even if this login fails.
			PreferenceUtils.saveIsMobileLogin(this, true);

			mobileCheck();
			break;
		case R.id.tv_confirm:
			if (dialog != null) {
				dialog.dismiss();
			}
			break;
		case R.id.tv_bind:
			mIntent = new Intent(LoginActivity.this, RebindActivity.class);
			startActivity(mIntent);
			break;
		case R.id.tv_forget:
			mIntent = new Intent(this, ForgetActivity.class);
			startActivity(mIntent);
			break;
		case R.id.tv_unbind:
			mIntent = new Intent(LoginActivity.this, UnbindActivity.class);
			startActivity(mIntent);
			break;
		case R.id.btn_get_pwd:
			getDynamicPwd();
			break;
		default:
			break;
		}
	}

	/**
	 * removeAllViews before addView keeps exactly one form in container, since each form view can
	 * have only one parent.
	 */
	OnCheckedChangeListener changeListener = new OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.rb_normal:
				refreshNormal();
				container.removeAllViews();
				container.addView(normal);
				break;
			case R.id.rb_mobile:
				refreshMobile();
				container.removeAllViews();
				container.addView(mobile);
				break;
			}
		}
	};

	/**
	 * Marks the active tab with a 3dp orange line and the other with a 1dp gray line;
	 * requestLayout is needed because the height is changed directly on the existing layout
	 * params.
	 */
	private void refreshNormal() {
		line1.getLayoutParams().height = SizeUtil.dip2px(this, 3);
		line2.getLayoutParams().height = SizeUtil.dip2px(this, 1);
		line1.requestLayout();
		line2.requestLayout();
		line1.setBackgroundColor(getResources().getColor(R.color.orange_bar));
		line2.setBackgroundColor(getResources().getColor(R.color.darkgray));
	}

	private void refreshMobile() {
		line1.getLayoutParams().height = SizeUtil.dip2px(this, 1);
		line2.getLayoutParams().height = SizeUtil.dip2px(this, 3);
		line1.requestLayout();
		line2.requestLayout();
		line1.setBackgroundColor(getResources().getColor(R.color.darkgray));
		line2.setBackgroundColor(getResources().getColor(R.color.orange_bar));
	}

	/**
	 * The map goes from user ID (key) to user number (value); only the values are listed, and the
	 * confirm button turns the pick back into its key.
	 */
	private void chooseUserLogin(final Map<String, String> map) {
		
		tempUserNo = null;
		final List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		final List<String> usersList = new ArrayList<String>();
		// Position 0 is a placeholder, so the confirm button rejects it and picking it clears
		// tvSelect. Example: {"17":"A01","23":"B02"} gives [placeholder, "A01", "B02"] in the
		// map's iteration order.
		usersList.add(getString(R.string.please_select));
		for (Entry<String, String> entry : map.entrySet()) {
			Map<String, String> accountMap = new HashMap<String, String>();
			accountMap.put("userNo", entry.getValue());

			usersList.add(entry.getValue());
			list.add(accountMap);
		}

		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = factory.inflate(R.layout.dialog_select_user, null);
		ll_list = (LinearLayout) layout.findViewById(R.id.ll_list);
		tv_list = (TextView) layout.findViewById(R.id.tv_list);
		tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
		tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
		tvSelect = (TextView) layout.findViewById(R.id.tvSelect);
		listView1 = (ListView) layout.findViewById(R.id.listView1);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.create_drop_item, usersList);
		listView1.setAdapter(adapter);

		// Tapping the field row shows or hides the drop-down list through initPopListView.
		ll_list.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				initPopListView(usersList);
			}
		});

		listView1.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Picking an entry collapses the list, then shows the pick in tv_list and, unless
				// it is the placeholder, in tvSelect.
				if (listView1.getVisibility() == View.VISIBLE) {
					listView1.setVisibility(View.GONE);
				}

				tempUserNo = usersList.get(position);
				tv_list.setText(tempUserNo);
				if (tempUserNo.equals(getString(R.string.please_select))) {
					tvSelect.setText("");
				} else {
					tvSelect.setText(tempUserNo);
				}

			}
		});

		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});

		tv_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				/*-
				 * 点击确认按钮
				 */
				if (TextUtils.isEmpty(tempUserNo) || tempUserNo.equals(getString(R.string.please_select))) {
					// Covers both nothing picked yet (tempUserNo null) and the placeholder picked.
					Toast.makeText(LoginActivity.this, R.string.select_accout, Toast.LENGTH_SHORT).show();
				} else {
					if (dialog != null) {
						dialog.dismiss();
					}

					// Reverse lookup from value to key; if two IDs share one number, the last
					// match in iteration order wins, and no match leaves userId as "".
					String userNo = tempUserNo;
					String userId = "";
					for (Entry<String, String> entry : map.entrySet()) {
						if(userNo.equals(entry.getValue())) {
							userId = entry.getKey();
						}
					}

					// mobileLogin reads the phone and code again from the mobile form, so both
					// must still be filled in when the dialog is confirmed.
					mobileLogin(userId, userNo);
				}
			}
		});

		// The custom layout is set on the window only after show(), so it takes the place of the
		// AlertDialog's default content.
		dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		dialog.show();

		Window win = dialog.getWindow();
		win.setContentView(layout);

		Display display = getWindowManager().getDefaultDisplay();
		// Width is 90% of the display and height is a fixed 240dp; for example, a 1080px-wide
		// display gives a 972px-wide dialog.
		win.setLayout((int) (0.90 * display.getWidth()), SizeUtil.dip2px(this, 240));
	}

	/**
	 * Only toggles listView1's visibility; the list contents were already set by chooseUserLogin.
	 */
	private void initPopListView(final List<String> usersList) {
		if (listView1.getVisibility() == View.VISIBLE) {
			listView1.setVisibility(View.GONE);
		} else {
			listView1.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shared credentials: filled from saved preferences in onCreate or from the form in
	 * normalCheck, and written back to preferences by mHandler after a successful normal login.
	 */
	private String userName;
	private String userPwd = null;

	/**
	 * type 0 reads and checks the form; any other type skips that and sends whatever userName and
	 * userPwd already hold, so userPwd must be non-null then.
	 */
	private void normalCheck(int type) {
		if (type == 0) {
			userName = ed_account.getText().toString();
			userPwd = ed_pwd.getText().toString();

			if (TextUtils.isEmpty(userName)) {
				Toast.makeText(this, R.string.type_username, Toast.LENGTH_SHORT).show();
				return;
			}
			if (TextUtils.isEmpty(userPwd)) {
				Toast.makeText(this, R.string.type_password, Toast.LENGTH_SHORT).show();
				return;
			}
		}

		// Base64.DEFAULT wraps lines and adds a trailing newline, so "abc" is sent as "YWJj\n";
		// the bytes come from the platform default charset.
		byte[] bytes = userPwd.getBytes();
		String enToStr = Base64.encodeToString(bytes, Base64.DEFAULT);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "save");
		params.put("user_no", userName);
		params.put("user_pw", enToStr);
		params.put("version", SystemUtil.getVersion(this));
		params.put("platform", "wap");
		params.put("type", "c");

		// The trailing 1 matches mHandler's arg1 == 1 branch, which parses the reply as a
		// LoginInfoBean.
		RequestCallBackUtils.loginHandle(this, "https://m01.service.example/index_json.php", params, mHandler, mCallBack,
				1);
	}

	/**
	 * Only checks that the phone is non-empty, not its length. The "easy" request asks which user
	 * numbers belong to the phone, and mHandler's arg1 == 3 branch handles the reply.
	 */
	private void mobileCheck() {
		String phone = ed_phone.getText().toString();
		String dynamicCode = ed_d_pwd.getText().toString();

		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, R.string.type_11_len_mobile, Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(dynamicCode)) {
			Toast.makeText(this, R.string.type_dymic_pwd, Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "easy");
		params.put("relation_mobile", phone);
		params.put("dynamic_code", dynamicCode);
		params.put("version", SystemUtil.getVersion(this));
		params.put("platform", "wap");
		params.put("created_name", "mobile");
		params.put("ltype", "m");
		params.put("autologin", autologin);
		params.put("getuserno", 1);

		RequestCallBackUtils.resultHandle(this, "https://m01.service.example/index_json.php", params, mHandler, mCallBack,
				3);
	}

	/**
	 * Sends the same fields as mobileCheck but with act "save" plus the chosen account. It checks
	 * the inputs again because the form can be edited while the dialog is open.
	 */
	private void mobileLogin(String userId, String userNo) {
		String phone = ed_phone.getText().toString();
		String dynamicCode = ed_d_pwd.getText().toString();

		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, R.string.type_11_len_mobile, Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(dynamicCode)) {
			Toast.makeText(this, R.string.type_dymic_pwd, Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "save");
		params.put("relation_mobile", phone);
		params.put("dynamic_code", dynamicCode);
		params.put("version", SystemUtil.getVersion(this));
		params.put("platform", "wap");
		params.put("created_name", "mobile");
		params.put("ltype", "m");
		params.put("autologin", autologin);
		params.put("getuserno", 1);
		params.put("user_id", userId);
		params.put("user_no", userNo);

		RequestCallBackUtils.loginHandle(this, "https://m01.service.example/index_json.php", params, mHandler, mCallBack,
				1);
	}

	private void getDynamicPwd() {
		String phone = ed_phone.getText().toString();

		// Exactly 11 characters are required; a 10-character entry shows the same toast as an
		// empty one.
		if (TextUtils.isEmpty(phone) || !(11 == phone.length())) {
			Toast.makeText(this, R.string.type_11_len_mobile, Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "ajaxstatus");
		params.put("act_type", "mobilelogin_dynamiccode");
		params.put("relation_mobile", phone);
		params.put("created_name", "mobile");
		params.put("version", SystemUtil.getVersion(this));
		params.put("type", 1);

		// The trailing 2 matches the arg1 == 2 branch in mHandler, which starts the resend
		// countdown.
		RequestCallBackUtils.resultHandle(this, "https://m01.service.example/bindmobilemanage_json.php", params, mHandler,
				mCallBack, 2);
	}

	private Dialog confirmDialog;
	private boolean useMobileLogin;

	/**
	 * 提示进入绑定手机或重置密码界面的窗口
	 */
	private void showConfirmDialog(final boolean fromNormalLogin, final boolean hasInitPwd) {

		// If a confirm dialog is already showing, a repeated reply does not open a second one on
		// top of it.
		if (confirmDialog != null && confirmDialog.isShowing()) {
			return;
		}

		confirmDialog = new Dialog(this, R.style.mydialog);
		View view = View.inflate(this, R.layout.confirm_login_dialog, null);

		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		TextView tv_hint = (TextView) view.findViewById(R.id.tv_hint);

		// 需要重置密码时,提示进入重置密码界面
		if(fromNormalLogin && !hasInitPwd) {
			// Cases 7 and 15 pass (true, false) and get the reset-password text; case 6 passes
			// false first and gets the bind text. The confirm button picks its target screen by
			// fromNormalLogin alone.
			tv_hint.setText(R.string.confirm_reset_pwd_page);
		} else {
			// 其他情况,全部提示进入绑定界面
			tv_hint.setText(R.string.confirm_bind_page);
		}

		tv_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (confirmDialog != null && confirmDialog.isShowing()) {
					confirmDialog.dismiss();
				}
			}
		});

		tv_confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (confirmDialog != null && confirmDialog.isShowing()) {
					confirmDialog.dismiss();
				}

				// The bind screen receives hasInitPwd so it knows whether a password has been set;
				// the reset path opens InitPwdActivity instead.
				if(!fromNormalLogin) {
					Intent intent = new Intent(LoginActivity.this, BindWithLoginActivity.class);
					intent.putExtra("hasInitPwd", hasInitPwd);
					intent.putExtra("openLoginPage", true);
					LoginActivity.this.startActivity(intent);
				} else {
					Intent intent = new Intent(LoginActivity.this, InitPwdActivity.class);
					intent.putExtra("openLoginPage", true);
					intent.putExtra("fromBind", true);
					LoginActivity.this.startActivity(intent);
				}
			}
		});

		confirmDialog.setContentView(view);
		confirmDialog.show();
		// Window attributes are adjusted after show(); for example, a screenWidth of 720 gives a
		// 648px-wide dialog that is as tall as its content.
		WindowManager.LayoutParams params = confirmDialog.getWindow().getAttributes();
		params.width = (int) (0.9 * screenWidth);
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		confirmDialog.getWindow().setAttributes(params);
	}

	/**
	 * Because dispatchMessage is overridden, every message goes through this switch. The handler
	 * is created on the main thread, so the UI updates here are safe to make even for ticks posted
	 * from ThreadShow.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			String result;

			switch (msg.what) {
			case 1:
				int arg = msg.arg1;

				if (arg == 1) {
					result = (String) msg.obj;

					if (result != null) {

						try {
							SysApp.loginBean = JSON.parseObject(result, LoginInfoBean.class);

							// A reply missing the user ID, name or number counts as a failed
							// login; the global bean is cleared so later screens do not see a
							// partial user.
							if (SysApp.loginBean == null || TextUtils.isEmpty(SysApp.loginBean.getUser_id())
									|| TextUtils.isEmpty(SysApp.loginBean.getUser_name())
									|| TextUtils.isEmpty(SysApp.loginBean.getUser_no())) {
								SysApp.loginBean = null;
								Toast.makeText(LoginActivity.this, R.string.network_fail, Toast.LENGTH_SHORT).show();
								return;
							}

							// The whole bean is saved as JSON whether or not a remember box is
							// checked.
							PreferenceUtils.saveUserInfo(LoginActivity.this, JSON.toJSONString(SysApp.loginBean));

							if (!useMobileLogin) {
								// 保存用户信息
								editor = getSharedPreferences("userInfos", Context.MODE_PRIVATE).edit();
								// 自动登录普通账号

								if (ck_forget.isChecked()) {
									// With remember checked, the app records an automatic login
									// for the normal form and saves the user with the plain-text
									// password held in userPwd.
									PreferenceUtils.saveIsLogin(LoginActivity.this, true);
									PreferenceUtils.saveIsMobileLogin(LoginActivity.this, false);

									if (SysApp.loginBean != null) {
										String userNo = SysApp.loginBean.getUser_no();
										String userId = SysApp.loginBean.getUser_id();
										String relationMobile = SysApp.loginBean.getBind_phone();
										PreferenceUtils.saveUserInfo(LoginActivity.this, userNo, userPwd, userId,
												relationMobile);
									}
								}
								// The account name is always saved for prefilling; the password is
								// saved only when the box is checked, so onCreate then fills in
								// the name alone.
								editor.putString("userName", userName);
								// 未勾选自动登录时不保存密码
								editor.putString("userPwd", ck_forget.isChecked() ? userPwd : null);
								editor.commit();
							} else {
								// 自动登录手机号账号

								if (ck_forget_mobile.isChecked()) {
									PreferenceUtils.saveIsLogin(LoginActivity.this, true);
									PreferenceUtils.saveIsMobileLogin(LoginActivity.this, true);

									if (SysApp.loginBean != null) {
										String userNo = SysApp.loginBean.getUser_no();
										String userId = SysApp.loginBean.getUser_id();
										String relationMobile = SysApp.loginBean.getBind_phone();
										// The mobile path saves an empty password, since it logs
										// in with a dynamic code instead.
										PreferenceUtils.saveUserInfo(LoginActivity.this, userNo, "", userId,
												relationMobile);
									}
								}
							}

							// A module ending in "M2" opens SelectActivity, anything else opens
							// MainActivity; finish() then removes the login screen from the back
							// stack.
							String module = SysApp.loginBean != null ? SysApp.loginBean.getModule() : null;
							if (module.endsWith("M2")) {
								mIntent = new Intent(LoginActivity.this, SelectActivity.class);
							} else {
								mIntent = new Intent(LoginActivity.this, MainActivity.class);
							}
							startActivity(mIntent);
							LoginActivity.this.finish();
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(LoginActivity.this, R.string.network_fail, Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(LoginActivity.this, R.string.network_fail, Toast.LENGTH_SHORT).show();
					}
				} else if (arg == 2) {
					// count and flag are reset before the new thread starts, so a countdown can
					// run again after an earlier one has finished.
					count = 60;
					flag = true;
					Toast.makeText(LoginActivity.this, R.string.dymic_pwd_sent, Toast.LENGTH_SHORT).show();

					// The button stays disabled until the countdown ends, so no new code can be
					// requested meanwhile; its text starts at 60 followed by the resend label.
					btn_get_pwd.setEnabled(false);
					btn_get_pwd.setText("" + count + getString(R.string.re_send));
					btn_get_pwd.setBackgroundResource(R.drawable.btn_enabled_state);
					new Thread(new ThreadShow()).start();

				} else if (arg == 3) {
					result = (String) msg.obj;
					try {
						LoginCheckUserBean bean = JSON.parseObject(result, LoginCheckUserBean.class);

						if (bean != null) {
							int existMultipleUserNo = bean.getExist_multiple_userno();

							// Values 1 and 2 both open the account picker if a list came back; 3
							// shows a no-user toast; any other value, or a parse error, does
							// nothing visible.
							switch (existMultipleUserNo) {
							case 1:
							case 2:
								if (bean.getMultiple_userno() != null) {
									chooseUserLogin(bean.getMultiple_userno());
								}
								break;
							case 3:
								Toast.makeText(LoginActivity.this, R.string.bind_without_user, Toast.LENGTH_SHORT).show();
								break;
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				break;
			case COUNT_CHECK_CODE:
				// Starting from 60, the first tick shows 59; the 60th tick brings count to 0,
				// which re-enables the button about a minute after sending and stops the thread.
				count--;
				if (count < 1) {
					flag = false;
					btn_get_pwd.setEnabled(true);
					btn_get_pwd.setText(R.string.send_dymic_pwd);
					btn_get_pwd.setBackgroundResource(R.drawable.pwd_btn);
				} else {
					btn_get_pwd.setText("" + count + getString(R.string.re_send));
				}
				break;
			// These replies replace the global bean and ask the user to open the reset-password
			// screen; a null reply or bean returns without any message.
			case 15:
			case 7:
				result = (String) msg.obj;
				if (result == null) {
					return;
				}

				try {
					SysApp.loginBean = JSON.parseObject(result, LoginInfoBean.class);

					if (SysApp.loginBean == null) {
						return;
					}

					showConfirmDialog(true, false);

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 6:
				result = (String) msg.obj;
				if (result == null) {
					return;
				}

				try {
					SysApp.loginBean = JSON.parseObject(result, LoginInfoBean.class);

					if (SysApp.loginBean == null) {
						return;
					}

					int passwordUpdated = SysApp.loginBean.getPassword_updated();

					boolean hasInitPwd = true;
					// Only password_updated == 2 means no password has been set; any other value
					// counts as already set.
					if(passwordUpdated == 2) {
						hasInitPwd = false;
					} 

					showConfirmDialog(false, hasInitPwd);// 绑定手机的提示窗口

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	};

	/**
	 * Only waits and posts ticks; count and the button are changed in mHandler on the main thread.
	 * Each successful send starts a new instance, which runs until flag turns false.
	 */
	class ThreadShow implements Runnable {
		@Override
		public void run() {
			while (flag) {
				try {
					Thread.sleep(1000); // 线程暂停1秒，单位毫秒
					Message message = new Message();
					message.what = COUNT_CHECK_CODE; // 消息(一个整型值)
					mHandler.sendMessage(message);// 每隔1秒发送一个msg给mHandler
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
