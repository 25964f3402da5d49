package com.lanlavel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.lanlavel.R;
import com.lanlavel.activity.setting.SettingActivity;
import com.lanlavel.activity.top.DiscoveryFragment;
import com.lanlavel.activity.top.HomeMgrFragment;
import com.lanlavel.activity.top.HomeUserFragment;
import com.lanlavel.activity.top.RemindFragment;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.global.SysApp;
import com.lanlavel.utils.RomUtils;

import de.greenrobot.event.EventBus;

/**
 * 主界面：底部三个页签（首页、提醒、发现），页签里打开的页面通过 ChangeCallBack 叠在当前页签之上
 */
public class MainActivity extends BasePushActivity implements BaseFragment.ChangeCallBack,
		HomeUserFragment.MenuClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Every tab and every page stacked on it is placed in R.id.fl_fragment through this manager,
	 * which initView sets.
	 */
	private FragmentManager fragmentManager;
	private RadioGroup bottombar_group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//注册事件
		EventBus.getDefault().register(this);

		setContentView(R.layout.activity_main);

		// 华为手机走 HMS 推送
		if (RomUtils.isHuaweiRom()) {
			initHuaweiClient();
		}

		initView();
	}

	private void initView() {
		fragmentManager = getSupportFragmentManager();
		bottombar_group = find(R.id.bottombar_group);
		bottombar_group.setOnCheckedChangeListener(this);
		// Nothing is checked in the layout, so this check fires the listener and shows the home tab.
		bottombar_group.check(R.id.rb_home);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// A tab switch first drops whatever pages were stacked over the previous tab.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			// A null name with INCLUSIVE pops every entry. It runs immediately, so the stack is
			// empty before the replace below is committed.
			fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}
		Fragment fragment = null;
		switch (checkedId) {
		case R.id.rb_home:
			if (isLeader()) {
				fragment = new HomeMgrFragment();
			} else {
				fragment = new HomeUserFragment();
			}
			break;
		case R.id.rb_notify:
			fragment = new RemindFragment();
			fragment.setArguments(getTabArguments());
			break;
		case R.id.rb_discover:
			fragment = new DiscoveryFragment();
			fragment.setArguments(getTabArguments());
			break;
		default:
			// An id that is not one of the three tabs leaves the current content as it is.
			return;
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// The tab itself is not on the back stack, so back from a tab closes the screen.
		transaction.replace(R.id.fl_fragment, fragment);
		transaction.commit();
	}

	private boolean isLeader() {
		// With no login this is false, so the user home and user arguments are used.
		return SysApp.loginBean != null && SysApp.loginBean.getIs_leader() == 1;
	}

	/**
	 * The keys RemindFragment and DiscoveryFragment read in onCreate.
	 */
	private Bundle getTabArguments() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("isLeader", isLeader());
		// Without a login, type_id is 0.
		bundle.putInt("type_id", SysApp.loginBean != null ? SysApp.loginBean.getType_id() : 0);
		return bundle;
	}

	@Override
	public void change(Fragment fragment, Bundle bundle) {
		// A null bundle keeps any arguments the fragment already carries, such as those set by
		// BrowserFragment.newInstance.
		if (bundle != null) {
			fragment.setArguments(bundle);
		}
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Replacing (not adding) means the page underneath resumes again when this one is popped,
		// so the tabs reload their data on return.
		transaction.addToBackStack(null);
		transaction.replace(R.id.fl_fragment, fragment);
		transaction.commit();
	}

	@Override
	public void goBack() {
		// With nothing stacked over the tab, going back closes the main screen.
		if (fragmentManager.getBackStackEntryCount() > 0) {
			// popBackStack is asynchronous, so the page is removed after this method returns.
			fragmentManager.popBackStack();
		} else {
			finishActivity();
		}
	}

	@Override
	public void finishActivity() {
		finish();
	}

	@Override
	public void clickMenu() {
		startActivity(new Intent(this, SettingActivity.class));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning true stops the default handling, which would close the screen instead of
			// going back one page.
			if (fragmentManager.getBackStackEntryCount() > 0) {
				fragmentManager.popBackStack();
				return true;
			}
		}
		// Other keys, and back with nothing stacked, get the default handling.
		return super.onKeyDown(keyCode, event);
	}

	//响应登出事件
	public void onEventMainThread(LogoutEvent event) {
		finish();
	}

	@Override
	protected void onDestroy() {
		// This pairs with the register call in onCreate; without it the bus keeps a reference to
		// the destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}
