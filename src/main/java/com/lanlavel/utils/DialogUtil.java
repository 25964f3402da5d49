/*
 * Builds a progress dialog in the app's own style and layout. The Back key cancels it but a touch
 * outside does not, and the caller must show and dismiss it.
 */
package com.lanlavel.utils;

import android.app.Dialog;
import android.content.Context;

import com.lanlavel.R;

/**
 * 对话框工具类
 */
public class DialogUtil {

	/**
	 * 创建可取消的加载进度框，由调用者显示和关闭
	 */
	public static Dialog showWithCancelProgressDialog(Context context) {
		Dialog dialog = new Dialog(context, R.style.mydialog);
		dialog.setContentView(R.layout.progress);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
