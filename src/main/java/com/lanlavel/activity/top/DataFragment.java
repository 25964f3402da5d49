/*
 * Shows a fixed menu of report pages and opens the tapped one in a browser fragment. When the view
 * is created, bindView finds the list and title views, and initAdapter fills the shared list field
 * from addData before wrapping that same list in a RemindAdapter, so a row's click position
 * indexes straight into the list. A tap builds a full address from the entry's relative path and
 * the stored organization id, then passes a BrowserFragment to the host activity, whose callback
 * was captured in onAttach.
 */
package com.lanlavel.activity.top;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlavel.R;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.activity.web.BrowserFragment;
import com.lanlavel.adapter.RemindAdapter;
import com.lanlavel.model.MainListItem;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DataFragment extends Fragment {
	/**
	 * Copied from the arguments in onCreate; they stay false and 0 when the fragment was created
	 * without arguments.
	 */
	private boolean isLeader;
	private int type_id;
	private ListView lv_item;
	/**
	 * Set in onAttach; switchBrowse does nothing while it is null.
	 */
	private BaseFragment.ChangeCallBack callBack;
	private TextView tv_title;
	private RemindAdapter adapter;
	/**
	 * Both the adapter and the click listener read this list, so rows and click positions line up
	 * only while they share it.
	 */
	private List<MainListItem> list;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Bundle arguments=getArguments();
		if(arguments!=null){
			isLeader=arguments.getBoolean("isLeader");
			type_id=arguments.getInt("type_id");
		}
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onAttach(Activity activity) {
		// The host activity must implement BaseFragment.ChangeCallBack, or this cast throws
		// ClassCastException when the fragment attaches.
		callBack = (BaseFragment.ChangeCallBack) activity;
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated without a parent and returned, which leaves it to the fragment
		// machinery to attach it.
		View view = inflater.inflate(R.layout.fragment_data, null);
		bindView(view);
		return view;
	}

	private void bindView(View view) {
		lv_item = (ListView) view.findViewById(R.id.lv_item);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		// Runs after lv_item is found, because initAdapter sets the listener and adapter on it.
		initAdapter();
		tv_title.setText(R.string.data);
	}

	private void initAdapter() {
		list = new ArrayList<MainListItem>();
		// The list is filled before the adapter is built, so the first layout already shows every
		// entry.
		addData();
		
		lv_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The position maps to a list index because the adapter shows this list in the
				// same order.
				MainListItem item = list.get(position);
				// An entry without a path gets a short toast instead of a browser page.
				if (item.url != null) {
					switchBrowse(item.url);
				} else {
					Toast.makeText(getActivity(), R.string.wait_open, Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		adapter = new RemindAdapter(list, getActivity());
		lv_item.setAdapter(adapter);
	}
	
	/**
	 * Builds seventeen entries in display order: name is the localized label, id is the icon's
	 * drawable resource and url is a path relative to the server base address.
	 */
	private void addData() {
		MainListItem item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.base_data);
		item.id = R.drawable.icon_base;
		item.url = "data/base_custom.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.hero_list);
		item.id = R.drawable.icon_rank;
		item.url = "data/heroIndex.html";
		list.add(item);

		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.qingfen_list);
		item.id = R.drawable.icon_diligence;
		item.url = "data/industryIndex.html";
		list.add(item);	
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.efficiency);
		item.id = R.drawable.icon_analyse;
		item.url = "data/efficiencyIndex.html";
		list.add(item);	
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.intention_analysis);
		item.id = R.drawable.icon_intent;
		item.url = "data/intentionCustIndex.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = getActivity().getString(R.string.jipan_presever);
		item.id = R.drawable.jipanliudang;
		item.url = "data/baseFailureIndex.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.consultant_index);
		item.id = R.drawable.icon_achievements;
		item.url = "data/saPerformanceIndex.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.customer_source);
		item.id = R.drawable.icon_source;
		item.url = "data/custSourceIndex.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = getActivity().getString(R.string.entry_list);
		item.id = R.drawable.icon_shop;
		item.url = "data/enteringIndex.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.comments_list);
		item.id = R.drawable.icon_comment;
		item.url = "data/commentIndex.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.short_message_list);
		item.id = R.drawable.icon_note;
		item.url = "data/smsIndex.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.custome_see);
		item.id = R.drawable.custome_see;
		item.url = "data/custViewIndex.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.failureanalysis);
		item.id = R.drawable.zhanbai;
		item.url = "data/failureAnalysis.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.orderstatusanalysis);
		item.id = R.drawable.orderstatusanalysis;
		item.url = "data/orderStatusAnalysis.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.invitecustanalysis);
		item.id = R.drawable.invitecustanalysis;
		item.url = "data/inviteCustAnalysis.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.invitebussanalysis);
		item.id = R.drawable.invitebussanalysis;
		item.url = "data/inviteBussAnalysis.html";
		list.add(item);
		
		item = new MainListItem();
		item.name = StringUtils.get().getString(R.string.wx_recommend);
		item.id = R.drawable.ic_wx_recommend;
		item.url = "data/wxRecommendAnalysis.html";
		list.add(item);
		
	}

	private void switchBrowse(String url) {
		// Before onAttach has run, or without a host callback, a tap has no effect.
		if (callBack != null) {
			// 带上orgId
			String orgId = PreferenceUtils.getOrgId(getActivity());
			// For example, the path data/heroIndex.html with a stored organization id of 42
			// becomes the base address plus data/heroIndex.html?orgId=42.
			String extraUrl = "https://m1.service.example/"+url;			
			String fullUrl = "";
			// The stored id is compared with the literal text "null"; in that case the address is
			// used without a query string.
			if (!orgId.equals("null")) {
				fullUrl = extraUrl + "?orgId=" + orgId;
			} else {
				fullUrl = extraUrl;
			}
			Fragment browser = BrowserFragment.newInstance(fullUrl, null);
			// The host receives the new BrowserFragment through the callback captured in onAttach.
			callBack.change(browser, null);
		}
	}
}
