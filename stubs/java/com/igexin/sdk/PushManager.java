// Stand-in for PushManager of the Getui push SDK (com.igexin.sdk), which cannot be had. Getui's
// servers are not rebuilt: once initialize and registerPushIntentService have both been called, it
// makes a client id on the device (kept in SharedPreferences) and hands it to the registered intent
// service, as the SDK does after registering.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

	private static final PushManager INSTANCE = new PushManager();

	private Context context;
	private Class<? extends GTIntentService> intentService;

	private PushManager() {
	}

	public static PushManager getInstance() {
		return INSTANCE;
	}

	/** Starts the app's push service and, when an intent service is registered, hands it the client id. */
	public void initialize(Context context, Class<? extends Service> userServiceName) {
		this.context = context.getApplicationContext();
		this.context.startService(new Intent(this.context, userServiceName));
		sendClientId();
	}

	/** Registers the service that receives the client id; it is handed the id once initialize was called. */
	public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
		this.intentService = userIntentService;
		sendClientId();
	}

	private void sendClientId() {
		if (context == null || intentService == null) {
			return;
		}
		Intent intent = new Intent(context, intentService);
		intent.putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId(context));
		context.startService(intent);
	}

	/** The device's client id: a random 32-digit hex string, made once and kept. */
	private static String clientId(Context context) {
		SharedPreferences sp = context.getSharedPreferences("getui_sdk", Context.MODE_PRIVATE);
		String id = sp.getString("clientid", null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			sp.edit().putString("clientid", id).apply();
		}
		return id;
	}
}
