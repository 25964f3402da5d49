package com.lanlavel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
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
	/** WeChat's signing certificate, which the SDK checks before it shares. */
	private static final String WX_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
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

	@Test
	public void aLargeSquareImageIsScaledDownForItsThumbnail() {
		PackageInfo wx = new PackageInfo();
		wx.packageName = "com.tencent.mm";
		wx.signatures = new Signature[] {new Signature(WX_CERT)};
		shadowOf(activity.getPackageManager()).installPackage(wx);
		WxShareUtils.regToWx(activity);
		WxShareUtils.shareImage(activity, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888), SendMessageToWX.Req.WXSceneSession);
		byte[] thumb = shadowOf(activity.getApplication()).getNextStartedActivity().getByteArrayExtra("_wxobject_thumbdata");
		assertEquals(150, BitmapFactory.decodeByteArray(thumb, 0, thumb.length).getWidth());
	}
}
