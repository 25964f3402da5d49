/*
 * Sends form posts through RequestUtils.post and turns each JSON reply into a Handler message for
 * the waiting page. Every handle method follows the same order. It checks that the Activity is
 * alive, checks the network, shows the ProgressCallBack and posts. It then closes the progress in
 * onFinished. A reply is parsed into a ResultBean, and its success code becomes Message.what, its
 * data usually becomes obj, and the caller's type becomes arg1. The methods differ in which codes
 * they forward and whether they toast the server text or call RedirectUtils. logout and
 * sendClientId fire posts whose outcome nobody is told about.
 */
package com.lanlavel.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.gy.code.http.HttpCodeCallBack;
import com.gy.code.http.util.RequestUtils;
import com.lanlavel.R;
import com.lanlavel.model.ResultBean;

import java.util.HashMap;
import java.util.Map;

public class RequestCallBackUtils {

	/**
	 * 根据Messgae加载对应信息
	 */
	public static void showMsg(Activity activity, String msg) {
		if ((activity != null) && (!activity.isFinishing())){
			// The toast uses the application context, so the shown toast holds no reference to the
			// Activity.
			Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * This is the string-resource form, with the same alive check, so callbacks arriving after the
	 * page closed show nothing.
	 */
	public static void showMsg(Activity activity, int resId) {
		if ((activity != null) && (!activity.isFinishing())){
			Toast.makeText(activity.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * The reply as a ResultBean, or null for a null, empty or unreadable body.
	 */
	public static ResultBean parseResult(String result) {
		// Only fastjson's JSONException is turned into null. Any other runtime exception from
		// parsing propagates into the success callback.
		try {
			return JSON.parseObject(result, ResultBean.class);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * 全局登录请求回调处理
	 * @param activity 当前Activity
     * @param url 链接地址
     * @param params 链接参数
	 * @param handler Handler处理页面
     * @param callBack 处理加载进度
     * @param type 区分请求
     */
	public static void loginHandle(final Activity activity, String url, Map<String, Object> params, final Handler handler, final RequestCallBackUtils.ProgressCallBack callBack, final int type) {
		// A dead or finishing Activity returns before the progress is shown, so the Handler gets
		// no message at all for this call.
		if ((activity == null) || (activity.isFinishing())){
			return;
		}

        // Without network the method returns before show(), so there is never a progress left open
        // that onFinished would have to close.
        if(!NetWorkUtil.isNetworkAvailable(activity)) {
            showMsg(activity, R.string.network_fail);
            return;
        }
        // show() here is paired with close() in onFinished, which runs after the request ends
        // either way.
        if (callBack != null) {
            callBack.show();
        }

        // One Message is made per request and shared by the callbacks below. Only the path taken
        // fills it in, and it is sent once.
        final Message msg = new Message();

        RequestUtils.post(url, params, new HttpCodeCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                // A null, empty or unreadable body is reported to the Handler as code 2, the same as
                // a network error.
                ResultBean bean = parseResult(result);
                if (bean != null) {
                    // 以下返回码交给Handler处理，其余提示消息后也交给Handler，等候回复的页面不会停住
                    switch (bean.getSuccess()) {
                        // These codes reach the Handler with the reply's data and the caller's
                        // type. Code 2 additionally toasts the server's text.
                        case 1:
                        case 2:
                        case 6:
                        case 7:
		                case 15:
                        case 2004:
                        case 9:
                        case 10:
                        case 11:
                            msg.what = bean.getSuccess();
                            msg.obj = bean.getData();
		                    msg.arg1 = type;
                            handler.sendMessage(msg);
                            if(bean.getSuccess() == 2){
                                showMsg(activity, bean.getMsg());
                            }

                            break;

                        // Any other code still reaches the Handler after a toast of the server
                        // text, but with obj left null. For example, success 3 gives a toast,
                        // what=3 and arg1=type.
                        default:
                            showMsg(activity, bean.getMsg());
                            msg.what = bean.getSuccess();
                            msg.arg1 = type;
                            handler.sendMessage(msg);
                            break;
                    }

                } else {
                    // arg1 is not set here, so the Handler sees type 0 for a body it can't read.
                    msg.what = 2;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
	            // The Activity is checked again because it may have finished while the request
	            // ran. When it has, the Handler gets nothing.
	            if ((activity == null) || (activity.isFinishing())){
		            return;
	            }
                // A failed request toasts fail_get_data and reports what=2 with arg1 left at 0, so
                // the Handler cannot tell which type failed.
                Toast.makeText(activity, R.string.fail_get_data, Toast.LENGTH_SHORT).show();
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {
                // Closing here balances the show() made before the post.
                if (callBack != null) {
                    callBack.close();
                }
            }
        });
    }
	
	/**
	 * 全局Result提交请求回调处理
	 * @param activity 当前Activity
     * @param url 链接地址
     * @param params 链接参数
	 * @param handler Handler处理页面
     * @param callBack 处理加载进度
     */
	public static void resultHandle(final Activity activity,String url,Map<String, Object> params,final Handler handler,final RequestCallBackUtils.ProgressCallBack callBack) {
		if ((activity == null) || (activity.isFinishing())){
			return;
		}

		if(!NetWorkUtil.isNetworkAvailable(activity)) {
            showMsg(activity, R.string.network_fail);
            return;
        }
        if (callBack != null) {
            callBack.show();
        }

        final Message msg = new Message();

        RequestUtils.post(url, params, new HttpCodeCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                ResultBean bean = parseResult(result);
                if (bean != null) {
                    switch (bean.getSuccess()) {
                        // Code 2 is not in this list, so a server reply of 2 falls to the default
                        // branch instead of reaching the Handler.
                        case 1:
                        case 2004:
                        case 6:
                        case 7:
                        case 9:
                        case 10:
                        case 11:
                            msg.what = bean.getSuccess();
                            msg.obj = bean.getData();
                            handler.sendMessage(msg);
                            LogUtils.i("bean:" + bean.toString());
                            // The Handler is sent the message before RedirectUtils.handleMsg gets
                            // the code and server text, so the page sees the reply first.
                            RedirectUtils.handleMsg(activity,bean.getSuccess(),bean.getMsg());
                            break;

                        // For codes outside the list only the server text is toasted. The Handler
                        // receives no message, so a page waiting on it hears nothing for these
                        // codes.
                        default:
                            showMsg(activity, bean.getMsg());
                            break;
                    }

                } else {
                    msg.what = 2;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
	            if ((activity == null) || (activity.isFinishing())){
		            return;
	            }
				Toast.makeText(activity, R.string.fail_get_data, Toast.LENGTH_SHORT).show();
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {
                if (callBack != null) {
                    callBack.close();
                }
            }
        });
    }
	
	/**
	 * 全局Result提交请求回调处理，提交Msg
	 * @param activity 当前Activity
     * @param url 链接地址
     * @param params 链接参数
	 * @param handler Handler处理页面
     * @param callBack 处理加载进度
	 * @param type Msg的类型
     */
	public static void resultHandle(final Activity activity,String url,Map<String, Object> params,final Handler handler,final RequestCallBackUtils.ProgressCallBack callBack,final int type) {
		if ((activity == null) || (activity.isFinishing())){
			return;
		}

		if(!NetWorkUtil.isNetworkAvailable(activity)) {
            showMsg(activity, R.string.network_fail);
            return;
        }
        if (callBack != null) {
            callBack.show();
        }

        final Message msg = new Message();

        RequestUtils.post(url, params, new HttpCodeCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                ResultBean bean = parseResult(result);
                if (bean != null) {
                    switch (bean.getSuccess()) {
                        case 1:
                        case 2:
                        case 6:
                        case 7:
                        case 2004:
                        case 9:
                        case 10:
                        case 11:
                            msg.what = bean.getSuccess();
                            msg.obj = bean.getData();
                            msg.arg1 = type;
                            handler.sendMessage(msg);
                            LogUtils.i("bean:" + bean.toString());
                            // The message has already gone out, so the Handler still hears the
                            // reply even when the Activity finished. Only the RedirectUtils call
                            // is skipped then.
                            if ((activity == null) || (activity.isFinishing())){
	                            return;
                            }
                            RedirectUtils.handleMsg(activity,bean.getSuccess(),bean.getMsg());
                            break;

                        default:
                            // Other codes only toast while the Activity is alive. As in the other
                            // resultHandle, the Handler gets no message for them.
                            if ((activity == null) || (activity.isFinishing())){
                                return;
                            }
                            Toast.makeText(activity, bean.getMsg(),Toast.LENGTH_SHORT).show();
                            break;
                    }

                } else {
                    msg.what = 2;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Unlike loginHandle, a failure here shows no toast and only sends what=2 with
                // arg1 still 0.
                msg.what = 2;
                handler.sendMessage(msg);
            }

            @Override
            public void onFinished() {
                if (callBack != null) {
                    callBack.close();
                }
            }
        });
    }
	
	
	/**
	 * 全局logout退出请求,不回调处理
	 * @param url 链接地址
     */
	public static void logout(String url){
            // The post sends null params, and every callback is empty, so the reply and any
            // failure are dropped.
            RequestUtils.post(url, null, new HttpCodeCallBack<String>() {

                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                }
                @Override
                public void onFinished() {
                }
            });
    }
	
	/**
	 * 全局Version版本请求回调
	 * @param activity 当前Activity
     * @param url 链接地址
     * @param params 链接参数
	 * @param handler Handler处理页面
     * @param callBack 处理加载进度动作
	 * @param type Version请求类型
     */
	public static void versionHandle(final Activity activity, String url, Map<String, Object> params, final Handler handler, final RequestCallBackUtils.ProgressCallBack callBack, final int type) {

		// Codes 9, 10 and 11 are not forwarded here. They fall to the default toast, which differs
		// from the other handle methods.
		if ((activity == null) || (activity.isFinishing())){
			return;
		}
		
			if (!NetWorkUtil.isNetworkAvailable(activity)) {
                showMsg(activity, R.string.network_fail);
                return;
            }
            if (callBack != null) {
                callBack.show();
            }

            final Message msg = new Message();

            RequestUtils.post(url, params, new HttpCodeCallBack<String>() {

                @Override
                public void onSuccess(String result) {
                    ResultBean bean = parseResult(result);
                    if (bean != null) {
                        switch (bean.getSuccess()) {
                            case 1:
		                    case 2:
                            case 6:
                            case 7:
                            case 2004:
                                msg.what = bean.getSuccess();
                                // obj carries the bean's zero field rather than getData(), so a
                                // Handler written for the other methods reads a different value
                                // here.
                                msg.obj = bean.zero;
                                msg.arg1 = type;
                                handler.sendMessage(msg);
                                break;

                            default:
                                if ((activity == null) || (activity.isFinishing())){
                                    return;
                                }
								Toast.makeText(activity, bean.getMsg(),Toast.LENGTH_SHORT).show();
                                break;
                        }

                    } else {
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    msg.what = 2;
                    handler.sendMessage(msg);
                }

                @Override
                public void onFinished() {
                    if (callBack != null) {
                        callBack.close();
                    }
                }
            });

    }

    /**
     * An empty or null id sends nothing. There is no Activity, network or progress handling, and
     * the reply is parsed but no code changes anything.
     */
    public static void sendClientId(String platform, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("user_clientid", id);
        param.put("user_platform", platform);
        param.put("act", "edit");
        String url = "https://api.service.example/indexmanage_json.php";
        RequestUtils.post(url, param, new HttpCodeCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                ResultBean bean = parseResult(result);
                if (bean != null) {
                    // The switch has only a default branch, so every success code ends the
                    // callback with no effect.
                    switch (bean.getSuccess()) {
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Callers supply this to bracket a request: show() runs just before the post and close() runs
     * in onFinished. Neither runs when the Activity or network check returns early.
     */
    public interface ProgressCallBack {
        void show();

        void close();
    }

}
