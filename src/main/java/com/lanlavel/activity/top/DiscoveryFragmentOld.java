/*
 * Shows a hand-built menu of group, stock and marketing pages, shaped by whether the user is a
 * leader, and keeps a reminder count on the work-group row. onCreate reads isLeader from the
 * arguments; bindView then builds the list through getData, where that flag picks the work-group
 * page and decides whether a message row is added. Each onResume requests the count that matches
 * the role, and the handler writes the result into a row's counts field. A tap opens the row's
 * path under the server base in a BrowserFragment passed to the host activity.
 */
package com.lanlavel.activity.top;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlavel.R;
import com.lanlavel.activity.BaseDialogFragment;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.activity.web.BrowserFragment;
import com.lanlavel.adapter.RemindAdapter;
import com.lanlavel.model.MainListItem;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryFragmentOld extends BaseDialogFragment {

	private boolean isLeader;
	private int type_id;
	private ListView lv_item;
	private BaseFragment.ChangeCallBack callBack;
	private TextView tv_title;

	private RemindAdapter adapter;

	List<MainListItem> list = new ArrayList<MainListItem>();
	/**
	 * Holds the localized work-group label that getData last read.
	 */
	private String workGroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle arguments=getArguments();
		if(arguments!=null){
			// isLeader has to be set here, before onCreateView, because getData and onResume both
			// branch on it.
			isLeader=arguments.getBoolean("isLeader");
			type_id=arguments.getInt("type_id");
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		// The host activity must implement BaseFragment.ChangeCallBack, or attaching throws
		// ClassCastException.
		callBack = (BaseFragment.ChangeCallBack) activity;
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_f3, null);
		bindView(view);
		return view;
	}

	private void bindView(View view) {
		lv_item = (ListView) view.findViewById(R.id.lv_item);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		initAdapter();
		tv_title.setText(R.string.discovery);
		initListner();
	}

	private void initListner() {
		lv_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				MainListItem item = list.get(position);
				if (item.url != null) {
					switchBrowse(item.url);
				} else {
					Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	private void initAdapter() {
		// The list field outlives the view, so clearing it keeps a recreated view from showing
		// each row twice.
		list.clear();
		getData();		
		adapter = new RemindAdapter(list, getActivity());
		lv_item.setAdapter(adapter);
	}
	
	/**
	 * Rows are added in display order, with the notice at index 0 and the work group at index 1;
	 * the handler writes the reminder count into index 1. Leaders get six rows, everyone else
	 * seven.
	 */
	private void getData() {
		MainListItem item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.notice);
		item.url = "group/notice.html"; // 通知
		item.id = R.drawable.icon_notice;
		list.add(item);
		
		item = new MainListItem();
		workGroup = StringUtils.get().getString(R.string.work_group);
		item.name = workGroup;
		// Leaders and other users open different work-group pages.
		if(isLeader){
			item.url = "group/workLeader.html";
		}else{
			item.url = "group/workUser.html";
		}
		item.id = R.drawable.icon_remind_count;
		list.add(item);
		// The message row exists only for users who are not leaders, which shifts every later row
		// down by one.
		if(!isLeader){
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.msg_model);
		item.url = "group/message.html"; // 消息
		item.id = R.drawable.icon_msg;
		list.add(item);
		}
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.help_center);
		item.url = "group/helpCenter.html"; // 帮助中心
		item.id = R.drawable.icon_help;
		list.add(item);
	
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.stock_manager); // 查货
		item.url = "stock/stockManage.html";
		item.id = R.drawable.icon_stock_find;
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.marketing_manager); // 营销管理
		item.url = "marketing/manage.html";
		item.id = R.drawable.icon_marketing_manager;
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.customer_flow); // 客流管理
		// This row opens the same page path as the marketing row above it.
		item.url = "marketing/manage.html";
		item.id = R.drawable.icon_customer_flow;
		list.add(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The role chooses which count request is sent; both requests pass 1 as the last argument.
		if(isLeader){
			getLeader();
		}else{
			getAdviser();
		}
		// This runs right after the request is sent, so it redraws the counts already held; the
		// handler redraws again once the new count arrives.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 跳转到浏览器
	 */
	private void switchBrowse(String url) {
		if (callBack != null) {
			// 带上orgId
			String orgId = PreferenceUtils.getOrgId(getActivity());
			String extraUrl = "https://m1.service.example/"+url;			
			String fullUrl = "";
			if (!orgId.equals("null")) {
				fullUrl = extraUrl + "?orgId=" + orgId;
			} else {
				fullUrl = extraUrl;
			}
			BrowserFragment browser = BrowserFragment.newInstance(fullUrl, null);
			callBack.change(browser, null);
		}
	}
    
	/**
	 * 店长查询提醒数量
	 */
	private void getLeader() {
		// 带上orgId
		String orgId = PreferenceUtils.getOrgId(getActivity());
		Map<String, Object> params = new HashMap<String, Object>();
		// The stored id is sent only when it is not the literal text "null".
		if (!orgId.equals("null")) {
			params.put("orgId", orgId);
		}
		RequestCallBackUtils.resultHandle(getActivity(), "https://m1.service.example/interface/getWorkLeader.json", params, handler,
				mCallBack, 1);
	}
	
	/**
	 * 顾问查询提醒数量
	 */
	private void getAdviser() {
		// Unlike the leader request, this one sends no parameters, so no orgId is included.
		RequestCallBackUtils.resultHandle(getActivity(), "https://m1.service.example/interface/getWorkUser.json", null, handler,
				mCallBack, 1);
	}
	
	/**
	 * 查询待过锁单数量
	 */
	private void getWaitLockOrderCount() {
		RequestCallBackUtils.resultHandle(getActivity(), "https://m1.service.example/interface/countorder.json", null, handler,
				mCallBack, 2);
	}

	/**
	 * 消息池
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String json = (String) msg.obj;
				if (json == null) {
					return false;
				}
				
				System.out.println(json);
				
				// A body that is not a plain integer leaves remindCount at 0, which counts as no
				// reminders.
				int remindCount = 0;
				try {
					remindCount = Integer.parseInt(json);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// For example, when arg1 is 1 and the body is "5", row 1 gets counts "5"; a body
				// of "0" or "abc" sets its counts to null.
				if (msg.arg1 == 1) {
					if (remindCount > 0) {
						list.get(1).counts = "" + json;
					} else {
						list.get(1).counts = null;
					}
				} else if (msg.arg1 == 2) {
					// When arg1 is 2, a positive count is written to every row whose name equals
					// the localized wait_lock_order label; a zero count changes nothing.
					if (remindCount > 0) {
						for (MainListItem item : list) {
							if (item.name.equals(StringUtils.get().getString(R.string.wait_lock_order))) {
								item.counts = "" + json;
							}
						}
					} 
				}
				// Any other arg1 value changes no row and only redraws the list.
				adapter.notifyDataSetChanged();
				break;
			default:
				// Any other message code is passed to RedirectUtils.redirect along with the
				// activity.
				RedirectUtils.redirect(getActivity(),msg.what);
				break;
			}
			return false;
		}
	});

}
