/*
 * Home screen for a leader account that loads counters from the server, shows them as dots and
 * badge numbers, and opens each section as a web page inside the host activity. Requests made in
 * getHomeData, getUserInfo and getSwitch all report back to mHandler, which tells the results
 * apart by arg1 (1 home counters, 2 user info, 3 switch index). The organisation id and name saved
 * in preferences, with the string "null" meaning none, decide both the request parameters and the
 * title. isSwitch, hasGetUserInfo and firstTime carry state between these calls. onAttach must run
 * before any click, because it stores the host callbacks.
 */
package com.lanlavel.activity.top;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseDialogFragment;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.activity.home.CustomWebActivity;
import com.lanlavel.activity.home.FourSListFragment;
import com.lanlavel.activity.web.BrowserFragment;
import com.lanlavel.event.SwitchEvent;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.LeaderInfo;
import com.lanlavel.model.LoginInfoBean;
import com.lanlavel.model.SwitchIndex;
import com.lanlavel.utils.CacheUtil;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.StringUtils;
import com.lanlavel.widget.HintImageView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * The host activity must implement both HomeUserFragment.MenuClickListener and
 * BaseFragment.ChangeCallBack, because onAttach casts it to each.
 */
public class HomeMgrFragment extends BaseDialogFragment implements View.OnClickListener {
	private ImageView iv_left;
	private ImageView iv_right;
	private LinearLayout ll_department;
	private LinearLayout ll_firm;
	private LinearLayout ll_group;
	private LinearLayout ll_approve;
	private LinearLayout ll_waithandle;
	private LinearLayout ll_daiwanshan;
	private LinearLayout ll_qiangpaigenjin;
	private LinearLayout ll_suoyoukehu;
	private LinearLayout ll_liudang;
	private LinearLayout ll_jindian;
	private LinearLayout ll_zhanbai;
	private LinearLayout ll_dingdan;
	private LinearLayout ll_kehufinish;
	private LinearLayout ll_runfinish;
	private LinearLayout ll_orderfinish;
	private LinearLayout ll_settinggoal;

	private View view_department_dot;
	private View view_com_dot;
	private View view_group_dot;
	private HintImageView iv_approve;
	private HintImageView iv_pending;
	private HintImageView iv_improve;
	private HintImageView iv_nobusiness;
	private HintImageView iv_file;
	private HintImageView iv_entering;
	private HintImageView iv_fail;
	private HintImageView iv_order;

	private TextView tv_file;
	private TextView tv_entering;
	private TextView tv_business;
	private TextView tv_order;
	private TextView tv_title;
	/**
	 * Both callbacks point at the attached activity. Every use is guarded by a null check, so
	 * clicks made before onAttach do nothing.
	 */
	private HomeUserFragment.MenuClickListener listener;
	private BaseFragment.ChangeCallBack callBack;
	/**
	 * Set on the first invalid-user message so that later ones neither show a second toast nor
	 * start a second logout.
	 */
	private boolean isFinish;
	private String title = "";

	/**
	 * True while a saved organisation drives the data. iv_right then leaves that organisation
	 * instead of opening the organisation list.
	 */
	private boolean isSwitch;
	/**
	 * Stays false until a user-info reply parses and is stored, so each home-counter reply asks
	 * for user info again until one succeeds.
	 */
	private boolean hasGetUserInfo;
	/**
	 * Separate handler used only to delay the logout after the invalid-user toast.
	 */
	private Handler handler = new Handler();
	// what 1: request result, kind given by arg1; what 2: invalid user, log out
	private Handler mHandler = new Handler(){
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
				case 1:
					String json = (String) msg.obj;
					// Reply to getHomeData. The counters are cached before display, so onResume
					// can reuse them within its three-second window.
					if (msg.arg1 == 1) {
						LeaderInfo info = JSON.parseObject(json, LeaderInfo.class);
						CacheUtil.getInstance().setLeadInfo(info);
						refreshCycle(info);
						if(!hasGetUserInfo){
							getUserInfo();
						}
					}else if(msg.arg1 ==2 ){
						try{
							// If the JSON does not parse, or SysApp.loginBean is null, the
							// exception is caught here and hasGetUserInfo stays false, so the next
							// home reply retries.
							LoginInfoBean bean = JSON.parseObject(json,LoginInfoBean.class);
							SysApp.loginBean.role_name = bean.role_name;
							SysApp.loginBean.org_id = bean.org_id;
							SysApp.loginBean.flag = bean.flag;
							if(StringUtils.get()!=null){
								StringUtils.get().saveUserInfo();
							}
							hasGetUserInfo = true;
						}catch(Exception e){
							e.printStackTrace();
						}
					}else if(msg.arg1 ==3 ){
						try{
							SwitchIndex bean = JSON.parseObject(json,SwitchIndex.class);
							if(bean!=null){
								if(bean.group_name!=null){
									tv_title.setText(bean.group_name);
								}
							}
						}catch(Exception e){
							e.printStackTrace();
						}
					}
					break;
				case 2 :
					if (isFinish) {
						return;
					}
					isFinish = true;
					Toast.makeText(SysApp.mApplication, R.string.error_user,
							Toast.LENGTH_LONG).show();
					// The logout runs 500 ms after the toast is shown, and uses the activity
					// attached at that moment.
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							RedirectUtils.logout(getActivity());
						}
					}, 500);
					break;
				default:
					// Any other what code is handed to RedirectUtils.redirect unchanged.
					RedirectUtils.redirect(getActivity(), msg.what);
					break;
			}
		};
	};

	/**
	 * Each of the three dots shows only when its flag is exactly 1; any other value hides it. Each
	 * of the eight counters shows its number for 1 to 99, "99+" above 99, and null text for zero
	 * or below. For example, pending 150 gives "99+", 7 gives "7" and 0 gives null.
	 */
	private void refreshCycle(LeaderInfo info) {
		if (info.dept == 1) {
			view_department_dot.setVisibility(View.VISIBLE);
		} else {
			view_department_dot.setVisibility(View.GONE);
		}
		if (info.com == 1) {
			view_com_dot.setVisibility(View.VISIBLE);
		} else {
			view_com_dot.setVisibility(View.GONE);
		}
		if (info.group == 1) {
			view_group_dot.setVisibility(View.VISIBLE);
		} else {
			view_group_dot.setVisibility(View.GONE);
		}
		if (info.noapproval > 0) {
			if(info.noapproval>99){
				iv_approve.setText("99+");
			}else{
			iv_approve.setText(info.noapproval + "");
			}
		} else {
			iv_approve.setText(null);
		}
		if (info.pending > 0) {
			if(info.pending>99){
			iv_pending.setText("99+");
			}else{
				iv_pending.setText(info.pending + "");
			}
		} else {
			iv_pending.setText(null);
		}
		if (info.improving > 0) {
			if(info.improving>99){
			iv_improve.setText("99+");
			}else{
				iv_improve.setText(info.improving + "");
			}
		} else {
			iv_improve.setText(null);
		}
		if (info.nobusiness > 0) {
			if(info.nobusiness>99){
			iv_nobusiness.setText("99+");
			}else{
				iv_nobusiness.setText(info.nobusiness + "");
			}
		} else {
			iv_nobusiness.setText(null);
		}
		if (info.file > 0) {
			if(info.file>99){
				iv_file.setText("99+");
			}else{
			iv_file.setText(info.file + "");
			}
		} else {
			iv_file.setText(null);
		}
		if (info.business > 0) {
			if(info.business>99){
				iv_entering.setText("99+");
			}else{
			iv_entering.setText(info.business + "");
			}
		} else {
			iv_entering.setText(null);
		}
		if (info.fail > 0) {
			if(info.fail>99){
			iv_fail.setText("99+");
			}else{
				iv_fail.setText(info.fail + "");
			}
		} else {
			iv_fail.setText(null);
		}
		if (info.order > 0) {
			if(info.order>99){
			iv_order.setText("99+");
			}else{
				iv_order.setText(info.order + "");
			}
		} else {
			iv_order.setText(null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_mgr_home, null);
		bindView(view);
		return view;
	}

	/**
	 * Looks up every view before initListener runs, because the listeners are set on these fields.
	 */
	private void bindView(View view) {
		iv_left = (ImageView) view.findViewById(R.id.iv_left);
		iv_right = (ImageView) view.findViewById(R.id.iv_right);
		ll_department = (LinearLayout) view.findViewById(R.id.ll_department);
		ll_firm = (LinearLayout) view.findViewById(R.id.ll_firm);
		ll_group = (LinearLayout) view.findViewById(R.id.ll_group);
		ll_approve = (LinearLayout) view.findViewById(R.id.ll_approve);
		ll_waithandle = (LinearLayout) view.findViewById(R.id.ll_waithandle);
		ll_daiwanshan = (LinearLayout) view.findViewById(R.id.ll_daiwanshan);
		ll_qiangpaigenjin = (LinearLayout) view
				.findViewById(R.id.ll_qiangpaigenjin);
		ll_suoyoukehu = (LinearLayout) view.findViewById(R.id.ll_suoyoukehu);
		ll_liudang = (LinearLayout) view.findViewById(R.id.ll_liudang);
		ll_jindian = (LinearLayout) view.findViewById(R.id.ll_jindian);
		ll_zhanbai = (LinearLayout) view.findViewById(R.id.ll_zhanbai);
		ll_dingdan = (LinearLayout) view.findViewById(R.id.ll_dingdan);
		ll_kehufinish = (LinearLayout) view.findViewById(R.id.ll_kehufinish);
		ll_runfinish = (LinearLayout) view.findViewById(R.id.ll_runfinish);
		ll_orderfinish = (LinearLayout) view.findViewById(R.id.ll_orderfinish);
		ll_settinggoal = (LinearLayout) view.findViewById(R.id.ll_settinggoal);

		view_department_dot = view.findViewById(R.id.view_department_dot);
		view_com_dot = view.findViewById(R.id.view_com_dot);
		view_group_dot = view.findViewById(R.id.view_group_dot);
		iv_approve = (HintImageView) view.findViewById(R.id.iv_approve);
		iv_pending = (HintImageView) view.findViewById(R.id.iv_pending);
		iv_improve = (HintImageView) view.findViewById(R.id.iv_improve);
		iv_nobusiness = (HintImageView) view.findViewById(R.id.iv_nobusiness);
		iv_file = (HintImageView) view.findViewById(R.id.iv_file);
		iv_entering = (HintImageView) view.findViewById(R.id.iv_entering);
		iv_fail = (HintImageView) view.findViewById(R.id.iv_fail);
		iv_order = (HintImageView) view.findViewById(R.id.iv_order);

		tv_file = (TextView) view.findViewById(R.id.tv_file);
		tv_entering = (TextView) view.findViewById(R.id.tv_entering);
		tv_business = (TextView) view.findViewById(R.id.tv_business);
		tv_order = (TextView) view.findViewById(R.id.tv_order);
		tv_title = (TextView) view.findViewById(R.id.tv_title);

		initListener();
		// For type_id 6 the organisation button is hidden, so that account can never enter switch
		// mode from here.
		if(SysApp.loginBean!=null&&SysApp.loginBean.getType_id()==6){
			iv_right.setVisibility(View.GONE);
		}
		// The company name replaces the title only when it is present; otherwise the layout's own
		// title stays.
		if(SysApp.loginBean!=null&&SysApp.loginBean.getCompany_name()!=null&&SysApp.loginBean.getType_id()==6){
			tv_title.setText(SysApp.loginBean.getCompany_name());
		}

	}

	/**
	 * The two header images go to onClick and all sixteen section layouts go to webClickListener.
	 */
	private void initListener() {
		iv_left.setOnClickListener(this);
		iv_right.setOnClickListener(this);
		ll_department.setOnClickListener(webClickListener);
		ll_firm.setOnClickListener(webClickListener);
		ll_group.setOnClickListener(webClickListener);
		ll_approve.setOnClickListener(webClickListener);
		ll_waithandle.setOnClickListener(webClickListener);
		ll_daiwanshan.setOnClickListener(webClickListener);
		ll_qiangpaigenjin.setOnClickListener(webClickListener);
		ll_suoyoukehu.setOnClickListener(webClickListener);
		ll_liudang.setOnClickListener(webClickListener);
		ll_jindian.setOnClickListener(webClickListener);
		ll_zhanbai.setOnClickListener(webClickListener);
		ll_dingdan.setOnClickListener(webClickListener);
		ll_kehufinish.setOnClickListener(webClickListener);
		ll_runfinish.setOnClickListener(webClickListener);
		ll_orderfinish.setOnClickListener(webClickListener);
		ll_settinggoal.setOnClickListener(webClickListener);

	}

	/**
	 * Handles the header buttons: iv_left opens the host's menu and iv_right enters or leaves an
	 * organisation.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_left:
			if (listener != null) {
				listener.clickMenu();
			}
			break;
		case R.id.ll_department:
			Intent intent = new Intent(getActivity(), CustomWebActivity.class);
			startActivity(intent);
			break;
		// When no organisation is selected, the button opens the organisation list through the
		// host. When one is selected, it resets the stored pair to the "null" marker and the title,
		// and reloads the default data.
		case R.id.iv_right:
			if (!isSwitch) {
				// The organisation list is shown through the host. Choosing one there is expected
				// to save the id and name that the next getHomeData reads.
				FourSListFragment four = new FourSListFragment();
				if (callBack != null) {
					callBack.change(four, null);
				}
			} else {
				// leave the switched organisation and reload the default data
				PreferenceUtils.saveOrgData(getActivity(), "null", "null");
				// Once "null" is saved, the getHomeData call below takes its default branch, so
				// isSwitch becomes false again.
				iv_right.setImageResource(R.drawable.home_right);
				tv_title.setText(R.string.homepage);
				getHomeData();
			}
		default:
			break;
		}
	}

	/**
	 * Maps each section layout to a page path. switchBrowse then turns that path into a full
	 * address and adds the current orgId.
	 */
	private View.OnClickListener webClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_department:
				switchBrowse("index/deptPoolArea.html");
				break;
			case R.id.ll_firm:
				switchBrowse("index/comPoolArea.html");
				break;
			case R.id.ll_group:
				switchBrowse("/index/clueIndexOrg.html");
				break;
			case R.id.ll_approve:
				switchBrowse("index/approveArea.html");
				break;
			case R.id.ll_waithandle:
				switchBrowse("index/pendingArea.html");
				break;
			case R.id.ll_daiwanshan:
				switchBrowse("index/improvingArea.html");
				break;
			case R.id.ll_qiangpaigenjin:
				switchBrowse("index/noBusinessArea.html");
				break;
			case R.id.ll_suoyoukehu:
				switchBrowse("index/allCustomerArea.html");
				break;
			case R.id.ll_liudang:
				switchBrowse("data/baseFailureIndex.html");
				break;
			case R.id.ll_jindian:
				switchBrowse("index/offerIntoOrg.html");
				break;
			case R.id.ll_zhanbai:
				switchBrowse("/index/failArea.html");
				break;
			case R.id.ll_dingdan:
				switchBrowse("data/heroIndex.html");
				break;
			case R.id.ll_kehufinish:
				switchBrowse("index/custReachRate.html");
				break;
			case R.id.ll_runfinish:
				switchBrowse("index/bussReachRate.html");
				break;
			case R.id.ll_orderfinish:
				switchBrowse("index/orderReachRate.html");
				break;
			case R.id.ll_settinggoal:
				switchBrowse("index/getOrgGoal.html");
				break;
			case R.id.ll_bEntry:
				switchBrowse("index/offerIntoOrg.html");
				break;
			case R.id.ll_bBusiness:
				switchBrowse("index/offerBusinessOrg.html");
				break;
			}
		}
	};

	/**
	 * Keeps the first getHomeData call from posting a SwitchEvent. Every later reload posts one.
	 */
	private boolean firstTime = true;

	/**
	 * Called each time the fragment returns to view, so the counters are refreshed on every
	 * return.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// reuse the cached data if it was loaded less than 3 seconds ago
		if ((System.currentTimeMillis() - CacheUtil.getInstance().getLastTime()) > (3 * 1000)) {
			getHomeData();
		} else {
			LeaderInfo info = CacheUtil.getInstance().getLeadInfo();
			if (info != null) {
				System.out.println("缓存");
				refreshCycle(info);
			} else {
				getHomeData();
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// A host that lacks either interface fails here with a ClassCastException before the
		// fragment is attached.
		listener = (HomeUserFragment.MenuClickListener) activity;
		callBack = (BaseFragment.ChangeCallBack) activity;
		super.onAttach(activity);
	}

	/**
	 * Both branches request the same counters with arg1 1. Only the organisation parameter, the
	 * header icon, the title and isSwitch differ.
	 */
	private void getHomeData() {
		System.out.println("getHomeData");
		String orgId = PreferenceUtils.getOrgId(getActivity());
		String orgName = PreferenceUtils.getOrgName(getActivity());
		System.out.println("getOrgName = " + orgName);
		System.out.println("orgId = " + orgId);
		// the string "null" marks that no organisation is selected
		if (!orgId.equals("null") && !orgName.equals("null")) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("orgId", orgId);
			iv_right.setImageResource(R.drawable.area);
			tv_title.setText(orgName);
			isSwitch = true;
			RequestCallBackUtils.resultHandle(getActivity(),
					"https://api.appserver.example/interface/getIndexDataForLeader.json", map, mHandler,
					mCallBack,1);
			
		} else {
			isSwitch = false;
			// Only accounts with type_id 5 also ask for the switch index, whose reply may replace
			// the title with a group name.
			if (SysApp.loginBean != null && SysApp.loginBean.getType_id() == 5) {
				getSwitch(false);
			}
			RequestCallBackUtils.resultHandle(getActivity(),
					"https://api.appserver.example/interface/getIndexDataForLeader.json", null, mHandler,
					mCallBack,1);
		}
		// Posts SwitchEvent on the default EventBus for every reload after the first, including
		// reloads from onResume and from leaving an organisation.
		if (!firstTime)
			EventBus.getDefault().post(new SwitchEvent());
		else
			firstTime = false;
	}
	
	/**
	 * Its reply arrives in mHandler with arg1 3. Unlike the other requests, no callback object is
	 * passed.
	 */
	private void getSwitch(boolean flag) {
		RequestCallBackUtils.resultHandle(getActivity(),
				"https://api.appserver.example/interface/getIndexSwitch.json", null, mHandler, null, 3);
	}
	
	/**
	 * Its reply arrives in mHandler with arg1 2 and is merged into SysApp.loginBean there.
	 */
	private void getUserInfo() {
		RequestCallBackUtils.resultHandle(getActivity(),
				"https://api.appserver.example/interface/getUserInfo.json", null, mHandler,
				mCallBack,2);
	}
	
	private void switchBrowse(String path) {
		if (callBack != null){
			String orgId = PreferenceUtils.getOrgId(getActivity());
			String url = "https://api.appserver.example/" + path;
			if(!orgId.equals("null")){
				url+= "?orgId="+orgId;
			}
			BrowserFragment browser = BrowserFragment
					.newInstance(url, null);
			callBack.change(browser, null);
		}
	}
}
