/*
 * Shows one SMS template's details under a fixed title, with an edit icon that opens
 * SmsTempEditActivity. bindView finds the title bar and the template's text views and gives the
 * edit icon its edit image. initListner registers the activity itself for the back and edit icons,
 * and onClick routes each click by view id.
 */
package com.lanlavel.activity.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlavel.R;

public class SmsDetailActivity extends Activity implements OnClickListener {

	private ImageView iv_go_back;
	private TextView tv_title;
	private ImageView iv_edit;
	private TextView tv_sms_title;
	private TextView tv_sms_text;
	private TextView tv_sms_sender;
	private TextView tv_sms_tel;
	private TextView tv_sms_company;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sms_detail);
		bindView();
		initListner();
	}

	private void bindView() {
		iv_go_back = find(R.id.iv_go_back);
		tv_title = find(R.id.tv_title);
		iv_edit = find(R.id.iv_edit);
		tv_sms_title = find(R.id.tv_sms_title);
		tv_sms_text = find(R.id.tv_sms_text);
		tv_sms_sender = find(R.id.tv_sms_sender);
		tv_sms_tel = find(R.id.tv_sms_tel);
		tv_sms_company = find(R.id.tv_sms_company);	
		// The icon's image is set in code; SmsTempEditActivity puts a save image on its own
		// iv_edit instead.
		iv_edit.setBackgroundResource(R.drawable.edit);
		tv_title.setText("元宵节模板");
	}
	
	private <T extends View> T find(int res_id) {
		return (T) findViewById(res_id);
	}
	
	private void initListner(){
		iv_go_back.setOnClickListener(this);
		iv_edit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_go_back:
				finish();
				break;
				
			case R.id.iv_edit:
				// Starts the editor with no extras, so it receives nothing about the template
				// shown here.
				Intent intent = new Intent();
				intent.setClass(this, SmsTempEditActivity.class);
				startActivity(intent);
				break;
		}
	}
}
