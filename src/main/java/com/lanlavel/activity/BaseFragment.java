/*
 * Base fragment that fixes the setup order for subclasses and ties a progress dialog to the host
 * activity. onCreate builds the dialog and passes the arguments bundle, if there is one, to
 * initData before any view exists. onCreateView inflates getLayoutId() and then calls initView,
 * initListener and initAdapter in that order. onAttach stores the host as a ChangeCallBack, so
 * every host activity must implement that interface.
 */
package com.lanlavel.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlavel.utils.DialogUtil;
import com.lanlavel.utils.RequestCallBackUtils;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

	/**
	 * Set in onAttach by casting the host activity; a host that does not implement ChangeCallBack
	 * makes that cast throw ClassCastException.
	 */
	protected ChangeCallBack callBack;

	public abstract int getLayoutId();

	public abstract void initData(Bundle savedInstanceState);

	public abstract void initView(View view);

	public abstract void initListener();

	public abstract void initAdapter();

	protected Dialog progresDialog;
	/**
	 * Guards against a detached host before touching the dialog, and against a finishing one before
	 * showing it; a finishing host still dismisses it.
	 */
	protected RequestCallBackUtils.ProgressCallBack mCallBack = new RequestCallBackUtils.ProgressCallBack() {

		@Override
		public void show() {
			if (getActivity() != null && !getActivity().isFinishing() && progresDialog != null && !progresDialog.isShowing()) {
				progresDialog.show();
			}
		}

		@Override
		public void close() {
			if (getActivity() != null && !getActivity().isDestroyed() && progresDialog != null && progresDialog.isShowing()) {
				progresDialog.dismiss();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs after attach, so getActivity() already returns the host that the dialog is built
		// for.
		initDialog();
		Bundle args = getArguments();
		if (args != null) {
			// initData receives the fragment arguments, not the saved state, and is skipped
			// entirely when no arguments were set.
			initData(args);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflating with a null root drops the layout_ attributes of the XML root view, and
		// container is not used.
		View v = inflater.inflate(getLayoutId(), null);
		bind(v);
		return v;
	}

	public void bind(View view) {
		initView(view);
		initListener();
		initAdapter();
	}

	@Override
	public void onAttach(Activity activity) {
		callBack = (ChangeCallBack) activity;
		super.onAttach(activity);
	}

	/**
	 * 界面切换接口
	 * 
	 * 
	 */
	public interface ChangeCallBack {
		/**
		 * 切换页面
		 * 
		 * @param fragment
		 *            切换的目标fragment
		 * @param bundle
		 *            切换界面所带的数据
		 */
		public void change(Fragment fragment, Bundle bundle);

		/**
		 * 返回上一界面
		 */
		public void goBack();

		/**
		 * 结束activity
		 */
		public void finishActivity();
	}

	protected void initDialog() {
		progresDialog = DialogUtil.showWithCancelProgressDialog(getActivity());
	}

	@Override
	public void onPause() {
		if (mCallBack != null) {
			// Closes the dialog when the fragment pauses, so it does not stay on screen over the
			// next page.
			mCallBack.close();
		}
		super.onPause();
	}

}
