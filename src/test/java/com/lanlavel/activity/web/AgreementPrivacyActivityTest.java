/*
 * Checks that the agreement/privacy page loads the address it is given, both from the about screen
 * and from the first-run dialog, and that its back icon closes it. The loaded address is read from
 * the WebView's shadow.
 */
package com.lanlavel.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.lanlavel.activity.InitActivity;
import com.lanlavel.activity.setting.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AgreementPrivacyActivityTest extends AppTestBase {

	/**
	 * Returns the last URL given to the page's WebView, or null if none was loaded.
	 */
	private static String shownUrl(AgreementPrivacyActivity page) {
		return shadowOf((WebView) page.findViewById(R.id.wv_browser)).getLastLoadedUrl();
	}

	@Test
	public void showsUrlFromAboutAndFirstRunDialogWithBackControl() {
		signIn("lidz", "li123456");
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		click(about, R.id.ll_privacy);
		AgreementPrivacyActivity privacy = follow(AgreementPrivacyActivity.class);
		assertEquals("https://m01.service.example/wj.html", shownUrl(privacy));
		click(privacy, R.id.iv_go_back);
		assertTrue(privacy.isFinishing());

		// Building the first-run activity shows an alert dialog; its agreement link opens the page
		// with an address on a different host from the about screen's.
		Robolectric.buildActivity(InitActivity.class).setup();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_agreement).performClick());
		assertEquals("https://m01.host.example/wja.html", shownUrl(follow(AgreementPrivacyActivity.class)));
	}
}
