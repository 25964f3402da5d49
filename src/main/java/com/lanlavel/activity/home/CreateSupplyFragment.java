/*
 * A BaseFragment2 with layout id 0 and empty hooks for data, views, listeners, adapters and
 * clicks, so it adds no behaviour of its own.
 */
package com.lanlavel.activity.home;

import android.os.Bundle;
import android.view.View;

import com.lanlavel.activity.BaseFragment2;

public class CreateSupplyFragment extends BaseFragment2 {

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public void initView(View view) {
	}

	@Override
	public void initListener() {
	}

	@Override
	public void initAdapter() {
	}

	@Override
	public void onClick(View v) {
	}
}
