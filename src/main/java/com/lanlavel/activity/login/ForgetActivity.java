/*
 * Hosts the password-reset flow in one container, starting with CheckCodeFragment and letting
 * fragments swap themselves in through the ChangeCallBack methods. change pushes each swap onto
 * the back stack. Both the on-screen back arrow, through goBack, and the hardware back key
 * therefore pop to the previous fragment, and only close the activity from the first one.
 */
package com.lanlavel.activity.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.activity.BaseFragment;

public class ForgetActivity extends BaseActivity implements
		BaseFragment.ChangeCallBack {

	private FragmentManager fragmentManager;
	private FrameLayout container;
	private CheckCodeFragment checkCodeFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		initView();
	}

	private void initView() {
		container = find(R.id.container);
		fragmentManager = getSupportFragmentManager();
		checkCodeFragment = new CheckCodeFragment();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The first fragment is not added to the back stack, so popping never leaves the container
		// empty.
		transaction.replace(R.id.container, checkCodeFragment);
		transaction.commit();
	}


	@Override
	public void change(Fragment f, Bundle bundle) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.addToBackStack(null);
		transaction.replace(R.id.container, f);
		transaction.commit();
	}

	@Override
	public void goBack() {
		if (fragmentManager.getBackStackEntryCount() > 0) {
			fragmentManager.popBackStack();
		} else {
			// finishActivity is also what ResetPwdFragment calls after a successful reset.
			finishActivity();
		}
	}

	@Override
	public void finishActivity() {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fragmentManager.getBackStackEntryCount() > 0) {
				fragmentManager.popBackStack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
