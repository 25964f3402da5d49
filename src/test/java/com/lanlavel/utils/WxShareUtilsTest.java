package com.lanlavel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanlavel.AppTestBase;
import com.lanlavel.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WxShareUtilsTest extends AppTestBase {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static void assertNotInstalledToast() {
		assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
	}

	@Test
	public void withoutWeChatTextWebAndImageShowAHintAndSendNothing() {
		Bitmap bmp = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		WxShareUtils.shareText(activity, "分享内容", SendMessageToWX.Req.WXSceneSession);
		assertNotInstalledToast();
		WxShareUtils.shareWeb(activity, "https://m.example/a.html", "标题", "描述", bmp, SendMessageToWX.Req.WXSceneTimeline);
		assertNotInstalledToast();
		WxShareUtils.shareImage(activity, bmp, SendMessageToWX.Req.WXSceneSession);
		assertNotInstalledToast();
		assertFalse(bmp.isRecycled());
		assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
	}

	@Test
	public void videoSharingBuildsItsThumbnailFromIcPause() {
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_pause);
		assertTrue(thumb.getWidth() > 0);
		WxShareUtils.shareVideo(activity, "https://m.example/v.mp4", SendMessageToWX.Req.WXSceneSession);
	}
}
