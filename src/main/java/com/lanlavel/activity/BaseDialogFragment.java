package com.lanlavel.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanlavel.utils.DialogUtil;
import com.lanlavel.utils.RequestCallBackUtils;

/**
 * Fragment base that owns a progress dialog and closes it on pause.
 */
public class BaseDialogFragment extends Fragment {
	protected Dialog progresDialog;
	/**
	 * Checks the host activity because the callback may fire after the fragment is detached, when
	 * getActivity() returns null; a finishing host still dismisses the dialog.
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

	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so getActivity() must already be attached, which holds after
		// onAttach.
		initDialog();
		super.onCreate(savedInstanceState);
	}

	protected void initDialog() {
		progresDialog = DialogUtil.showWithCancelProgressDialog(getActivity());
	}

	@Override
	public void onPause() {
		if (mCallBack != null) {
			mCallBack.close();
		}
		super.onPause();
	}

}
