/*
 * Edit screen for an SMS template. It sets its title, shows a save image on the edit icon and
 * closes when the back icon is tapped. bindView must run before initListner, which uses the back
 * icon found there.
 */
package com.lanlavel.activity.discover;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlavel.R;

public class SmsTempEditActivity extends Activity {
	private ImageView iv_go_back;
	private TextView tv_title;
	private ImageView iv_edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_sms_temp_edit);
		bindView();
		initListner();
	}
	
	private void bindView(){
		iv_go_back=find(R.id.iv_go_back);
		iv_edit=find(R.id.iv_edit);
		tv_title=find(R.id.tv_title);
		tv_title.setText("编辑短信模板");
		// Same icon id as on the detail screen, given a different image here.
		iv_edit.setBackgroundResource(R.drawable.save);
	}
	
	private <T extends View> T find(int res_id) {
		return (T) findViewById(res_id);
	}
	
	private void initListner(){
		iv_go_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
