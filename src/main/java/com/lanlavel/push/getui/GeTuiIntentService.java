package com.lanlavel.push.getui;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.lanlavel.utils.RequestCallBackUtils;

/**
 * Receives the Getui client id and sends it to the server, so pushes can reach this device.
 */
public class GeTuiIntentService extends GTIntentService {

	private static final String TAG = "GeTuiIntentService";

	@Override
	public void onReceiveClientId(Context context, String clientid) {
		Log.d(TAG, "onReceiveClientId -> clientid = " + clientid);
		// Every client id the SDK reports is sent as it arrives, tagged with the "getui" channel
		// name.
		RequestCallBackUtils.sendClientId("getui", clientid);
	}
}
