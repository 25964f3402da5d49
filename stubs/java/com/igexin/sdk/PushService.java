// Stand-in for PushService of the Getui push SDK (com.igexin.sdk), which cannot be had: the base of
// the app's own push service, the one PushManager.initialize is given. It does no work here.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
