/*
 * Shows a web page inside the main screen's fragment container with the logged-in session
 * attached. newInstance packs the url and title into the arguments, and initData reads them back.
 * initView fills the title, enables JavaScript and copies the cookies, and only then loads the
 * page. The back button asks the host to go back, which pops this page off the back stack.
 */
package com.lanlavel.activity.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.gy.code.comfig.SystemConfig;
import com.lanlavel.R;
import com.lanlavel.activity.BaseFragment;

import java.util.Map;

/**
 * 在主界面内打开网页；网页需要登录会话，加载前把 SystemConfig.cookies 里的会话 cookie 交给 CookieManager
 */
public class BrowserFragment extends BaseFragment {

	private static final String KEY_URL = "url";
	private static final String KEY_TITLE = "title";

	private ImageView iv_go_back;
	private TextView tv_title;
	private WebView wv_browser;

	private String url;
	private String title;

	/**
	 * @param url
	 *            要打开的网页
	 * @param title
	 *            标题栏文字，为 null 时标题栏不显示文字
	 */
	public static BrowserFragment newInstance(String url, String title) {
		BrowserFragment fragment = new BrowserFragment();
		Bundle bundle = new Bundle();
		bundle.putString(KEY_URL, url);
		bundle.putString(KEY_TITLE, title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_web_browser;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Reads the same keys that newInstance wrote; a missing title stays null and leaves the
		// title bar text as laid out.
		url = savedInstanceState.getString(KEY_URL);
		title = savedInstanceState.getString(KEY_TITLE);
	}

	@Override
	public void initView(View view) {
		iv_go_back = (ImageView) view.findViewById(R.id.iv_go_back);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		wv_browser = (WebView) view.findViewById(R.id.wv_browser);

		if (title != null) {
			tv_title.setText(title);
		}
		wv_browser.getSettings().setJavaScriptEnabled(true);
		// Links open inside this view rather than in another app.
		wv_browser.setWebViewClient(new WebViewClient());

		// Cookies go in before loadUrl so the very first request already carries the session.
		syncCookies();
		wv_browser.loadUrl(url);
	}

	/**
	 * Hands the session cookies the HTTP client keeps to the WebView for this URL;
	 * RedirectUtils.clear removes them from both at logout.
	 */
	private void syncCookies() {
		if (SystemConfig.cookies == null) {
			return;
		}
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		for (Map.Entry<String, String> cookie : SystemConfig.cookies.entrySet()) {
			// Each entry becomes one cookie for this URL, so a key token with value 42 is set as
			// "token=42; path=/", which covers every path on that host.
			cookieManager.setCookie(url, cookie.getKey() + "=" + cookie.getValue() + "; path=/");
		}
	}

	@Override
	public void initListener() {
		iv_go_back.setOnClickListener(this);
	}

	@Override
	public void initAdapter() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			if (callBack != null) {
				callBack.goBack();
			}
			break;
		}
	}
}
