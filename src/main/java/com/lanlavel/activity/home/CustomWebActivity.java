/*
 * Shows a local HTML page from the app's web asset folder in a WebView, with JavaScript on and the
 * page fitted to the view width. The page name comes from the "url" intent extra, and a name with
 * a ".." path segment after URL-decoding is not loaded. The page can call android.back(), which
 * runs on the UI thread and steps the WebView back through its history, or finishes the activity
 * when there is no history.
 */
package com.lanlavel.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;

public class CustomWebActivity extends BaseActivity implements OnClickListener {
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_web);
		initView();
		initListener();
	}

	private void initView() {
		mWebView = find(R.id.mWebView);
		readHtmlFormAssets();
	}

	private void readHtmlFormAssets() {
		// 取得WebSettings对象，对WebView进行配置
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		// Overview mode together with a wide viewport scales the page so it fits the view width.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		// Fully transparent, so the activity background shows through the page.
		mWebView.setBackgroundColor(Color.TRANSPARENT); // 设置背景色

		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				Log.d("test", "onPageFinished, url = " + url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.d("test", url);
				// Returning false lets this WebView load the link itself instead of passing it to
				// another app.
				return false;
			}
		});

		JavaScriptInterface jsi = new JavaScriptInterface(this);
		// Exposed to page scripts as the global "android"; only methods marked
		// @JavascriptInterface can be called from scripts.
		mWebView.addJavascriptInterface(jsi, "android");
		String htmlName = getIntent().getStringExtra("url");
		if (!isInsideWebFolder(htmlName)) {
			return;
		}
		mWebView.loadUrl("file:///android_asset/web/" + htmlName + ".html");
	}

	private static boolean isInsideWebFolder(String name) {
		if (name == null) {
			return true;
		}
		// Decoding first means an encoded "%2e%2e" is caught as well as a plain "..".
		String decoded = Uri.decode(name);
		// Splits on both / and \; e.g. "a/../b" is rejected and "a/b" is accepted.
		for (String segment : decoded.split("[/\\\\]")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	private void initListener() {
	}

	@Override
	public void onClick(View v) {
	}
	
	public class JavaScriptInterface {
        Context mContext;
        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }
        
        @JavascriptInterface
        public void back() {
        	// JavaScript calls arrive on a background thread, and WebView methods and finish must
        	// run on the UI thread.
        	runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (mWebView.canGoBack()) {
						mWebView.goBack();
					}
					else {
						finish();
					}
				}
			});
        }
    }
}
