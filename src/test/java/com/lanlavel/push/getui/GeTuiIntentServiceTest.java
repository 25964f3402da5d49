/*
 * Checks that the push client id delivered to GeTuiIntentService is saved on the server for the
 * signed-in account. The test registers the two push services as the app does, takes the started
 * intents in order, and runs the intent service with the second one.
 */
package com.lanlavel.push.getui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.lanlavel.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GeTuiIntentServiceTest extends AppTestBase {

	@Test
	public void clientIdFromGetuiIsStoredForTheSignedInUser() {
		signIn("zhanggw", "zhang123");
		Application app = RuntimeEnvironment.getApplication();
		// as InitActivity.loadData does
		PushManager.getInstance().initialize(app, GeTuiPushService.class);
		PushManager.getInstance().registerPushIntentService(app, GeTuiIntentService.class);

		// getNextStartedService consumes intents, so the push service's intent must be taken
		// before the intent service's.
		assertEquals(GeTuiPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(GeTuiIntentService.class.getName(), intent.getComponent().getClassName());
		// Creates the service and delivers the intent with flags 0 and start id 1.
		Robolectric.buildService(GeTuiIntentService.class, intent).create().startCommand(0, 1);
		waitFor(() -> server.clientId("zhanggw") != null);
		// The stored id must equal the clientid extra carried by the intent.
		assertEquals(intent.getStringExtra("clientid"), server.clientId("zhanggw"));
	}
}
