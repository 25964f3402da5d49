/*
 * Hosts the data fragments: both instances are created in the constructor, and onCreate removes
 * the window title and sets the layout. initView then replaces whatever sits in fl_fragment with
 * armoryFragment.
 */
package com.lanlavel.activity.data;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.lanlavel.R;

public class TestActivity extends FragmentActivity {

	private FragmentTransaction transaction;
	private BaseDataFragment baseDataFragment;
	private ArmoryFragment armoryFragment;
	private FragmentManager manager;

	public TestActivity() {
		baseDataFragment = new BaseDataFragment();
		armoryFragment = new ArmoryFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView; called afterwards, Android throws
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_test);
		initView();
	}

	private void initView() {
		manager = getSupportFragmentManager();
		transaction = manager.beginTransaction();
		transaction.replace(R.id.fl_fragment, armoryFragment);
		transaction.commit();
	}
}
