/*
 * Settings page with a push notification switch and a clear-data action. On creation it queries
 * the push setting (tag 1) and sets the switch from the reply. Each toggle sends the new value: 1
 * for on, 2 for off. Clearing asks for confirmation in a dialog, then clears cookies and stored
 * preferences and logs out. The page closes itself on a LogoutEvent while registered with
 * EventBus.
 */
package com.lanlavel.activity.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gy.code.comfig.SystemConfig;
import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.model.UserPushSet;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.widget.DrawableCheckBox;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PersonalitySetting extends BaseActivity implements View.OnClickListener {
	private TextView tv_title;
	private ImageView iv_go_back;
	private LinearLayout ll_clear;
	private Dialog confirmDialog;
	private DrawableCheckBox cb_push;
	/**
	 * Read from preferences in onCreate and used only to size the confirmation dialog.
	 */
	private int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personality_setting);
		EventBus.getDefault().register(this);
		initView();
		initData();
		screenWidth = PreferenceUtils.getScreenWidth(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(LogoutEvent event) {
		finish();
	}

	private void initView() {
		tv_title = find(R.id.tv_title);
		iv_go_back = find(R.id.iv_go_back);
		ll_clear = find(R.id.ll_clear);
		cb_push = find(R.id.cb_push);
		tv_title.setText(R.string.setting);

		iv_go_back.setOnClickListener(this);
		ll_clear.setOnClickListener(this);
		cb_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("act", "modify");

				if (isChecked) {
					params.put("is_push", "1");
				} else {
					params.put("is_push", "2");
				}

				// handler parses only the tagged query reply; for this modify request, a reply
				// code other than 1 is passed to RedirectUtils.
				RequestCallBackUtils.resultHandle(PersonalitySetting.this,
						"https://api.portal.example/pushsetmanage_json.php", params, handler, mCallBack);
			}
		});
	}

	private void initData() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "query");
		RequestCallBackUtils.resultHandle(PersonalitySetting.this,
				"https://api.portal.example/pushsetmanage_json.php", params, handler, mCallBack, 1);
	}

	private void showConfirmDialog() {
		// Stops a second dialog from stacking on repeated taps while one is showing.
		if (confirmDialog != null && confirmDialog.isShowing()) {
			return;
		}

		confirmDialog = new Dialog(this, R.style.mydialog);
		View view = View.inflate(this, R.layout.confirm_clear_dialog, null);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (confirmDialog != null && confirmDialog.isShowing()) {
					confirmDialog.dismiss();
				}
			}
		});

		tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (confirmDialog != null && confirmDialog.isShowing()) {
					confirmDialog.dismiss();
				}

				// SystemConfig.cookies may be null, so it is checked first. Cookies and
				// preferences are both cleared before RedirectUtils.logout runs.
				if (SystemConfig.cookies != null) {
					SystemConfig.cookies.clear();
				}

				PreferenceUtils.clearAll(PersonalitySetting.this);
				RedirectUtils.logout(PersonalitySetting.this);
			}
		});

		confirmDialog.setContentView(view);
		confirmDialog.show();
		// Width is set after show(). For example, a screenWidth of 1080 gives 972 pixels, and the
		// height wraps the content.
		WindowManager.LayoutParams params = confirmDialog.getWindow().getAttributes();
		params.width = (int) (screenWidth * 0.9);
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		confirmDialog.getWindow().setAttributes(params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			finish();
			break;

		case R.id.ll_clear:
			showConfirmDialog();
			break;
		}
	}

	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				if (msg.arg1 == 1) {
					String content = (String) msg.obj;
					UserPushSet set = JSON.parseObject(content,
							UserPushSet.class);
					// Any other value, or a missing one, leaves the switch as it is.
					if ("1".equals(set.user_is_push) && cb_push != null) {
						cb_push.setChecked(true);
					} else if ("2".equals(set.user_is_push) && cb_push != null) {
						cb_push.setChecked(false);
					}
				}
				break;

			default:
				// Any reply code other than 1, from either request, is handed to RedirectUtils.
				RedirectUtils.redirect(PersonalitySetting.this, msg.what);
				break;
			}

			return false;
		}
	});
}
