/*
 * Applies the same setup order as BaseFragment, but with no dialog and no host callback. onCreate
 * passes the arguments bundle to initData when one is present, and onCreateView inflates
 * getLayoutId() and then runs initView, initListener and initAdapter in order.
 */
package com.lanlavel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment基类
 */
public abstract class BaseFragment2 extends Fragment implements View.OnClickListener {

	public abstract int getLayoutId();

	public abstract void initData(Bundle savedInstanceState);

	public abstract void initView(View view);

	public abstract void initListener();

	public abstract void initAdapter();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			initData(args);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(getLayoutId(), null);
		bind(v);
		return v;
	}

	public void bind(View view) {
		initView(view);
		initListener();
		initAdapter();
	}

	/**
	 * The cast is unchecked, so a mismatched T fails at the caller's assignment. The lookup
	 * searches only within the given view.
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> T find(int id, View view) {
		return (T) view.findViewById(id);
	}

}
