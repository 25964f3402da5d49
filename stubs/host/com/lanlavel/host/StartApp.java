package com.lanlavel.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavel.activity.InitActivity;
import com.lanlavel.backend.CrmServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Stands in for the Android host of the start command (not a test): Robolectric runs the app on the
 * JVM against the backend stand-in, from the launcher intent to the screen it reaches, which it
 * prints and draws to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(StartApp.class);
		result.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		CrmServer server = CrmServer.startAndPoint();
		try {
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
					.setClassName(RuntimeEnvironment.getApplication(), InitActivity.class.getName());
			Activity current = Robolectric.buildActivity(InitActivity.class, launch).setup().get();
			AlertDialog privacy = (AlertDialog) ShadowDialog.getLatestDialog();
			if (privacy != null && privacy.isShowing()) {
				privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			}
			// Follows each screen the app starts until one stays put for five seconds.
			for (int quiet = 0; quiet < 50 || (current.isFinishing() && quiet < 300); quiet++) {
				Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				// The permission request is an intent with no component: the host answers none.
				if (next != null && next.getComponent() != null) {
					current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
					quiet = 0;
				}
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
			}
			View root = current.getWindow().getDecorView();
			System.out.println("Reached " + current.getClass().getName());
			printTexts(root);
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/start.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("Wrote target/start.png (" + root.getWidth() + "x" + root.getHeight() + ")");
		} finally {
			server.stop();
		}
	}

	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
