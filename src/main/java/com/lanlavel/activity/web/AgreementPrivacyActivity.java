/*
 * Shows one web page whose address comes from the launching intent, with a back button that
 * finishes the screen.
 */
package com.lanlavel.activity.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;

/**
 * 用户协议、隐私政策页面：显示 "url" 传入的网页
 */
public class AgreementPrivacyActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_go_back;
	private WebView wv_browser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_browser);

		iv_go_back = find(R.id.iv_go_back);
		wv_browser = find(R.id.wv_browser);

		iv_go_back.setOnClickListener(this);
		// Links open inside this view rather than in another app.
		wv_browser.setWebViewClient(new WebViewClient());
		// The caller must put the address under the "url" extra; nothing else is read from the
		// intent, and no cookies or JavaScript settings are applied here.
		wv_browser.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			finish();
			break;
		}
	}
}
