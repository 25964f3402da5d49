/*
 * Base activity that connects to the HMS push API and asks for a push token once connected. A
 * subclass calls initHuaweiClient to build and connect the client, and onConnected then requests
 * the token asynchronously. A suspended connection reconnects unless the activity is finishing. A
 * user-resolvable failure starts the HMS resolution flow, whose outcome comes back in
 * onActivityResult under REQUEST_HMS_RESOLVE_ERROR. onDestroy disconnects the client.
 */
package com.lanlavel.activity;

import android.content.Intent;
import android.os.Handler;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.lanlavel.utils.LogUtils;

public abstract class BasePushActivity extends BaseActivity implements HuaweiApiClient.ConnectionCallbacks, HuaweiApiClient.OnConnectionFailedListener {
	/**
	 * Tells the resolution result apart from other activity results in onActivityResult.
	 */
	private static final int REQUEST_HMS_RESOLVE_ERROR = 1000;

	public static final String EXTRA_RESULT = "intent.extra.RESULT";

	private HuaweiApiClient client;

	public void initHuaweiClient() {
		client = new HuaweiApiClient.Builder(BasePushActivity.this).addApi(HuaweiPush.PUSH_API).addConnectionCallbacks(BasePushActivity.this).addOnConnectionFailedListener(BasePushActivity.this).build();
		client.connect();
	}

	@Override
	public void onConnected() {
		LogUtils.d("HuaweiApiClient 连接成功");
		getHuaweiTokenAsyn();
	}

	@Override
	public void onConnectionSuspended(int errorCode) {
		if (!isFinishing() && client != null) {
			client.connect();
		}
		LogUtils.d("HuaweiApiClient 连接断开");
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		LogUtils.d("HuaweiApiClient连接失败，错误码：" + result.getErrorCode());
		if (HuaweiApiAvailability.getInstance().isUserResolvableError(result.getErrorCode())) {
			// 此方法内HMS SDK会弹出升级提示框，升级结果通过onActivityResult返回
			final int errorCode = result.getErrorCode();
			// Posts through a main-looper Handler so the resolution flow starts on the main
			// thread, whichever thread delivered the failure.
			Handler mHandler = new Handler(getMainLooper());

			Runnable task = new Runnable() {
				@Override
				public void run() {
					HuaweiApiAvailability.getInstance().resolveError(BasePushActivity.this, errorCode, REQUEST_HMS_RESOLVE_ERROR);
				}
			};
			mHandler.post(task);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_HMS_RESOLVE_ERROR) {
			if (resultCode == RESULT_OK) {
				// A missing extra defaults to 0 and counts as resolved. Codes 13 and 8 are only
				// logged, and neither triggers a retry.
				int result = data.getIntExtra(EXTRA_RESULT, 0);
				if (result == 0) {
					LogUtils.d("错误成功解决");
					// The guards avoid starting a second connect while one is already in progress
					// or done.
					if (client != null && !client.isConnecting() && !client.isConnected()) {
						client.connect();
					}
				} else if (result == 13) {
					LogUtils.d("解决错误过程被用户取消");
				} else if (result == 8) {
					LogUtils.d("发生内部错误，重试可以解决");
				} else {
					LogUtils.d("未知返回码");
				}
			} else {
				LogUtils.d("调用解决方案发生错误");
			}
		}
	}

	private void getHuaweiTokenAsyn() {
		// When the client is not connected, it reconnects and returns, and the token is requested
		// again from the next onConnected.
		if (client != null && !client.isConnected()) {
			LogUtils.d("获取token失败，原因：HuaweiApiClient未连接");
			client.connect();
			return;
		}
		// 调用接口异步获取token
		HuaweiPush.HuaweiPushApi.getToken(client).setResultCallback(new ResultCallback<TokenResult>() {

			@Override
			public void onResult(TokenResult result) {
				// 此处返回码只代表消息received成功,不代表获取Token是否成功
			}
		});
	}

	@Override
	protected void onDestroy() {
		// The client is null if initHuaweiClient was never called.
		if (client != null) {
			client.disconnect();
		}
		super.onDestroy();
	}
}
