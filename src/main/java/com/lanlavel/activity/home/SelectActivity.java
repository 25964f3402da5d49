/*
 * Shows a titled screen with one next button that opens the main screen, and finishes itself when
 * a LogoutEvent arrives. It registers with the default EventBus in onCreate and unregisters in
 * onDestroy, so it gets logout events only while it exists.
 */
package com.lanlavel.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.activity.MainActivity;
import com.lanlavel.event.LogoutEvent;

import de.greenrobot.event.EventBus;

/**
 * M2 用户登录后的入口页；没有地方读取这里的选择，进入后打开主界面
 */
public class SelectActivity extends BaseActivity implements View.OnClickListener {

	private TextView tv_title;
	private Button btn_next;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//注册事件
		EventBus.getDefault().register(this);

		setContentView(R.layout.activity_select);

		tv_title = find(R.id.tv_title);
		btn_next = find(R.id.btn_next);

		tv_title.setText(R.string.title_activity_select);
		btn_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// This screen stays under the main screen; a logout closes both.
			startActivity(new Intent(this, MainActivity.class));
			break;
		}
	}

	//响应登出事件
	public void onEventMainThread(LogoutEvent event) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// This pairs with the registration in onCreate; without it the bus would keep delivering
		// events to a destroyed screen.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
