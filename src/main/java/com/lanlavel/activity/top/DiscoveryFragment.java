/*
 * Shows a discovery menu whose entries come from the server instead of being built in code. The
 * view starts with an empty list in a FoundAdapter; each onResume requests the entry list, sending
 * the stored organization id when one is set. The handler then replaces the list with the parsed
 * JSON array and passes it to the adapter. A tap opens the entry's path under the server base,
 * with the organization id appended, in a BrowserFragment handed to the host activity.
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

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseDialogFragment;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.activity.web.BrowserFragment;
import com.lanlavel.adapter.FoundAdapter;
import com.lanlavel.model.MainListItem;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryFragment extends BaseDialogFragment {

	private boolean isLeader;
	private int type_id;
	private ListView lv_item;
	private BaseFragment.ChangeCallBack callBack;
	private TextView tv_title;

	private FoundAdapter adapter;

	/**
	 * The handler replaces this reference, and the click listener reads it, so it must be the same
	 * list the adapter holds.
	 */
	List<MainListItem> list = new ArrayList<MainListItem>();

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
		tv_title.setText(R.string.discovery);
		initAdapter();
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
		// Clearing drops rows left over from an earlier view, so the new view stays empty until a
		// response arrives.
		list.clear();
		adapter = new FoundAdapter(list, getActivity());
		lv_item.setAdapter(adapter);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Fetching on every resume reloads the menu each time the fragment comes back into view,
		// for example after a browser page is closed.
		getFoundList();
	}
	
	private void getFoundList() {
		// 带上orgId
		String orgId = PreferenceUtils.getOrgId(getActivity());
		Map<String, Object> params = new HashMap<String, Object>();
		// When the stored id is the literal text "null", the request is sent without an orgId
		// parameter.
		if (!orgId.equals("null")) {
			params.put("orgId", orgId);
		}
		RequestCallBackUtils.resultHandle(getActivity(), "https://m1.service.example/interface/found.json", params, handler,
				mCallBack, 1);
	}

	/**
	 * 消息池
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Case 1 carries the response body as a string; a null body leaves the current
				// list untouched.
				String json = (String) msg.obj;
				if (json == null) {
					return false;
				}
				// This replaces the field instead of filling the old list, and setList hands the
				// new list to the adapter so that rows and tap positions stay in step.
				list = JSON.parseArray(json, MainListItem.class);
				adapter.setList(list);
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
	
}
