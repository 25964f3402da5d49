// Stand-in for GTIntentService of the Getui push SDK (com.igexin.sdk), which cannot be had: the base
// of the app's intent service. PushManager starts it with the client id in EXTRA_CLIENT_ID, and
// onStartCommand hands that id to onReceiveClientId, then the service stops.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {

	public static final String EXTRA_CLIENT_ID = "clientid";

	/** The client id the push SDK gave this device. */
	public abstract void onReceiveClientId(Context context, String clientid);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.hasExtra(EXTRA_CLIENT_ID)) {
			onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
