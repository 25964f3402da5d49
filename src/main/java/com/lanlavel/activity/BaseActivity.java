/*
 * Base activity that owns a cancellable progress dialog, reloads the cached login bean from
 * preferences on resume, and wraps POST requests so their results reach a subclass Handler.
 * onCreate builds the dialog before any request can call mCallBack.show(), and onPause closes it
 * so it does not stay up over another screen. resultHandle checks the activity and the network,
 * shows the progress callback, posts the request, and turns the parsed reply into a Message whose
 * what is the server code, obj the data and arg1 the caller's request code. The request's finish
 * callback then closes the progress callback.
 */
package com.lanlavel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.gy.code.http.HttpCodeCallBack;
import com.gy.code.http.util.RequestUtils;
import com.lanlavel.R;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.model.ResultBean;
import com.lanlavel.utils.DialogUtil;
import com.lanlavel.utils.NetWorkUtil;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;

import java.util.Map;

/**
 * 自定义baseActivity
 * 
 */
public abstract class BaseActivity extends FragmentActivity {
	/**
	 * Stays null until initDialog runs in onCreate, which is why both callback methods check it
	 * for null.
	 */
	protected Dialog progresDialog;
	/**
	 * Skips showing once the activity is finishing, since showing a dialog on a dead window throws;
	 * a finishing activity still dismisses it, so it does not leak with the window.
	 */
	protected RequestCallBackUtils.ProgressCallBack mCallBack = new RequestCallBackUtils.ProgressCallBack() {

		@Override
		public void show() {
			if (isFinishing())
				return;
			if (progresDialog != null && !progresDialog.isShowing()) {
				progresDialog.show();
			}
		}

		@Override
		public void close() {
			if (isDestroyed())
				return;
			if (progresDialog != null && progresDialog.isShowing()) {
				progresDialog.dismiss();
			}
		}
	};

	/**
	 * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
	 * the caller's assignment, not here.
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T find(int ResourceID) {
		return (T) findViewById(ResourceID);
	}

	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses can override initDialog to supply a different dialog; if it leaves the field
		// null, mCallBack does nothing.
		initDialog();
	}

	protected void initDialog() {
		progresDialog = DialogUtil.showWithCancelProgressDialog(this);
	}

	@Override
	protected void onResume() {
		// Reloads only when the static bean is null, so a login already set in memory is never
		// overwritten. A parse failure is printed and leaves the bean null, so the next resume
		// tries again.
		if (SysApp.loginBean == null) {
			try {
				String userJson = PreferenceUtils.getUserInfo(BaseActivity.this);
				if (!TextUtils.isEmpty(userJson)) {
					SysApp.loginBean = JSON.parseObject(userJson, LoginInfoBean.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		mCallBack.close();
		super.onPause();
	}

	/**
	 * 处理返回的数据
	 * 
	 * @param context
	 * @param reqUrl
	 * @param reqparams
	 * @param handler
	 * @param callBack
	 * @param requestCode
	 */
	public void resultHandle(final Activity context, String reqUrl, Map<String, Object> reqparams, final Handler handler, final RequestCallBackUtils.ProgressCallBack callBack, final int requestCode) {
		if (context == null || context.isFinishing())
			return;
		System.out.println("url = " + reqUrl);
		// With no network, the method shows a message and returns before callBack.show(), so no
		// dialog appears and the handler receives nothing.
		boolean networkAvl = NetWorkUtil.isNetworkAvailable(context);
		if (!networkAvl) {
			RequestCallBackUtils.showMsg(context, R.string.network_fail);
			return;
		}
		if (callBack != null) {
			callBack.show();
		}
		// One Message is built per call and sent at most once, from either onSuccess or onError.
		final Message msg = new Message();
		RequestUtils.post(reqUrl, reqparams, new HttpCodeCallBack<String>() {

			@Override
			public void onSuccess(String result) {
				System.out.println("result = " + result);
				ResultBean resultBean = RequestCallBackUtils.parseResult(result);
				if (resultBean != null) {
					int success = resultBean.getSuccess();
					switch (success) {
					// Only these codes reach the handler and RedirectUtils. For example, server
					// code 2004 with requestCode 5 sends what=2004, arg1=5. Any other code, such
					// as 0, only shows a toast and returns, skipping both.
					case 1:
					case 2:
					case 6:
					case 7:
					case 2004:
					case 9:
					case 10:
					case 11:
						msg.what = resultBean.getSuccess();
						msg.obj = resultBean.getData();
						msg.arg1 = requestCode;
						handler.sendMessage(msg);
						break;
					default:
						// 其他返回码只提示信息
						if (context != null && !context.isFinishing()) {
							Toast.makeText(context.getApplicationContext(), resultBean.getMsg(), Toast.LENGTH_SHORT).show();
						}
						return;
					}
					// Runs only for the forwarded codes, after the handler message has already
					// been queued.
					RedirectUtils.handleMsg(context, resultBean.getSuccess(), resultBean.getMsg());
				} else {
					// A null, empty or unreadable body is reported to the handler as code 2, the same
					// as a transport error, with no requestCode set.
					msg.what = 2;
					handler.sendMessage(msg);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A transport error also sends what=2, with obj null and arg1 left at 0.
				msg.what = 2;
				handler.sendMessage(msg);
			}

			@Override
			public void onFinished() {
				if (callBack != null) {
					callBack.close();
				}
			}

		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
