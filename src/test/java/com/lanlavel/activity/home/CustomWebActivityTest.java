/*
 * Checks that the web screen loads a page named by the "url" extra from the app's web assets. It
 * also checks that a name climbing out with "..", even percent-encoded, loads nothing, and that
 * the page's back call goes back in web history when it can and otherwise finishes the screen.
 */
package com.lanlavel.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class CustomWebActivityTest extends AppTestBase {

	private static CustomWebActivity open(String name) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomWebActivity.class).putExtra("url", name);
		return Robolectric.buildActivity(CustomWebActivity.class, intent).setup().get();
	}

	private static ShadowWebView web(CustomWebActivity a) {
		return shadowOf((WebView) a.findViewById(R.id.mWebView));
	}

	@Test
	public void loadsAssetPageRefusesDotDotAndBackGoesBackOrCloses() {
		assertNull(web(open("../secret")).getLastLoadedUrl());
		// "%2E%2E" is the percent-encoded form of "..", and it is refused like the plain form.
		assertNull(web(open("a/%2E%2E/secret")).getLastLoadedUrl());

		CustomWebActivity a = open("help/intro");
		ShadowWebView web = web(a);
		assertEquals("file:///android_asset/web/help/intro.html", web.getLastLoadedUrl());
		CustomWebActivity.JavaScriptInterface android = (CustomWebActivity.JavaScriptInterface) web.getJavascriptInterface("android");
		// canGoBack is set on the shadow to choose the branch. With true, back counts one goBack
		// and keeps the screen; with false, back finishes the screen.
		web.setCanGoBack(true);
		android.back();
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(a.isFinishing());
		web.setCanGoBack(false);
		android.back();
		assertTrue(a.isFinishing());
	}
}
