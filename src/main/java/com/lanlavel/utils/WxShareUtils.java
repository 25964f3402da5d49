/*
 * Builds share requests for the WeChat open SDK and sends them through one static IWXAPI. Each
 * share method first registers the API if it is not yet set. The text, web page and image methods
 * also stop with a toast when WeChat is not installed. Each method then wraps a media object in a
 * WXMediaMessage and sends a SendMessageToWX.Req whose scene is the caller's type.
 */
package com.lanlavel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lanlavel.R;

/**
 *微信分享工具类
 */
public class WxShareUtils {
    public static final String APP_ID = "YOUR_WX_APP_ID";    // 填应用AppId
    /**
     * The field is null until regToWx runs. The first share call creates it, and later calls from
     * any Context reuse it.
     */
    private static IWXAPI api;

    /**  向微信app注册 */
    public static void regToWx(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
    }

    /**
     * 构造事务id号
     * @param type 事务类型
     */
    public static String buildTransaction(final String type) {
        // A timestamp is appended to the type. For example, "text" at millis 12345 gives
        // "text12345", and a null type gives "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 文本分享
     * @param text 文本内容
     * @param type 分享类别：微信好友、朋友圈
     */
    public static void shareText(Context context, String text, int type){

        if(api == null){
            regToWx(context);
        }

        // 检测微信是否被安装
        if (!api.isWXAppInstalled()){
            // When WeChat is missing, a toast is shown and the method returns without sending a
            // request.
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        // 初始化一个WXTextObject对象，填写分享文本内容
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The text also serves as the message description.
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = type;
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /**
     * 网页分享
     * @param url 网页地址
     * @param title 网页标题
     * @param description 网页描述
     * @param type 分享类别：微信好友、朋友圈
     */
    public static void shareWeb(Context context, String url, String title, String description, Bitmap bmp, int type){

        // The thumbnail is dropped when BitmapUtils reports a size over 32 * 1024 = 32768. The
        // page is then shared with no image.
        if(bmp != null && BitmapUtils.getBitmapSize(bmp) > 32 * 1024){
            bmp = null;
        }

        if(api == null){
            regToWx(context);
        }

        // 检测微信是否被安装
        if (!api.isWXAppInstalled()){
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        //设置webpage对象的url（网页的url地址）
        webpage.webpageUrl = url;
        //设置wxMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        //设置msg对象的title（网页的title文字）
        msg.title = title;
        //设置msg对象的description（网页的描述文字）
        msg.description = description;

        msg.setThumbImage(bmp);

        //设置Req对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // This transaction is always the fixed string "webpage", unlike the timestamped ids of the
        // other methods.
        req.transaction = "webpage";
        req.message = msg;
        req.scene = type;
        //把Req对象发送给微信
        api.sendReq(req);
    }

    /** 标准大小图片分享 */
    public static void shareImage(Context context, Bitmap bmp, int type){

        if(api == null){
            regToWx(context);
        }

        // 检测微信是否被安装
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_LONG).show();
            return;
        }

        // 初始化一个WXImageObject对象
        WXImageObject imgObj = new WXImageObject(bmp);

        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        //缩略图的长边缩小到约120像素
        int be = 1;
        float ZOOM = 120f;
        // The scale factor shrinks the long side to about 120 pixels. For example, 1080x720 gives
        // be = (int)(1080/120) = 9 and a 120x80 thumbnail, while 100x50 keeps be = 1 and stays
        // full size.
        if (w >= h && w > ZOOM) {
            be = (int) (w / ZOOM);
        } else if (w < h && h > ZOOM) {
            be = (int) (h / ZOOM);
        }
        if (be <= 0) {
            be = 1;
        }

        BitmapUtils.bmpToByteArray(bmp, false);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, w/be, h/be, true);
        // With be = 1 the scaled bitmap can be the same object as bmp. The check keeps that bitmap
        // from being recycled before its thumbData is made.
        if (thumbBmp != bmp) {
            bmp.recycle();
        }
        msg.thumbData = BitmapUtils.bmpToByteArray(thumbBmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type;
        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    /** 视频分享  */
    public static void shareVideo(Context context, String videoUrl, int type){

        if(api == null){
            regToWx(context);
        }

        WXVideoObject video = new WXVideoObject();
        video.videoUrl = videoUrl;

        WXMediaMessage msg = new WXMediaMessage(video);
        // The title and description are fixed texts, and the thumbnail is decoded from the
        // ic_pause drawable rather than taken from the video.
        msg.title = "视频标题";
        msg.description = "视频描述";
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_pause);
        msg.thumbData = BitmapUtils.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // This method has no install check and sends the request as soon as the API exists.
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }
}
