/*
 * Lists remind entries for the user and opens each entry's page in the in-app browser. On resume
 * with an empty list it requests the entry list with tag 2. The handler replaces the list, shows
 * it, then requests remind counts from the leader or consultant endpoint with tag 1, and that
 * reply writes counts and a hint onto rows by position. isLeader and type_id come from the
 * fragment arguments, and the host activity must implement ChangeCallBack.
 */
package com.lanlavel.activity.top;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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
import com.lanlavel.adapter.RemindAdapter;
import com.lanlavel.model.MainListItem;
import com.lanlavel.model.RemindBean;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;
import com.lanlavel.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemindFragment extends BaseDialogFragment{
	private ListView lv_item;
	private TextView tv_title;
	
	private RemindAdapter adapter;
	/**
	 * Shared by the adapter, the click handler and the count update; it is replaced wholesale when
	 * the entry list arrives.
	 */
	private List<MainListItem> list;
	private int type_id;
	private boolean isLeader;
	private BaseFragment.ChangeCallBack callBack;
	
	@Override
	public void onAttach(Activity activity) {
		callBack = (BaseFragment.ChangeCallBack) activity;
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Without arguments both keep false and 0, so the consultant request and the non-leader
		// paths are used.
		Bundle bundle = getArguments();
		if(bundle!=null) {
			isLeader = bundle.getBoolean("isLeader");
			type_id = bundle.getInt("type_id");
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view  = inflater.inflate(R.layout.fragment_remind,null);
		bindView(view);
		return view;
	}
	
	private void bindView(View view) {
		lv_item = (ListView) view.findViewById(R.id.lv_item);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		tv_title.setText(R.string.remind);
		initAdapter();
		initListner();
	}
	
	private void initListner() {
		lv_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes this field, which the handler keeps in step with the
				// adapter through setData.
				MainListItem item = list.get(position);
				// A row without a url shows a toast instead of navigating.
				if(item.url!=null) {
					switchBrowse(item.url);
				}else {
					Toast.makeText(getActivity(), R.string.wait_open, Toast.LENGTH_SHORT).show();
					
				}
				
			}
			
		});
	}
	
	private void initAdapter() {
		list = new ArrayList<>();
		adapter = new RemindAdapter(list, getActivity());
		lv_item.setAdapter(adapter);
	}
	
	/**
	 * Builds rows by role: tasks always; birthday unless type_id is 5; change-out for leaders or
	 * change-in otherwise, skipped for a leader with type_id 5; detail only for non-leaders. E.g.
	 * type_id 5 with a leader gives one row, while type_id 3 with a non-leader gives four.
	 */
	private void addData() {
		MainListItem itemTask = new MainListItem();
		itemTask.name = StringUtils.get().getString(R.string.incomplete);
		if(isLeader) {
			itemTask.url = "remind/remind_task_total_org.html";
		}else {
			itemTask.url = "remind/remind_task_total.html";
		}
		itemTask.id = R.drawable.icon_unfinish;
		itemTask.counts = "0";
		list.add(itemTask);
		
		MainListItem itemBirthday = new MainListItem();
		boolean isAdviser = false;
		if(type_id != 5) {
			isAdviser = false;
		}else {
			isAdviser = true;
		}
		if(!isAdviser) {
			if(isLeader) {
				itemBirthday.url = "remind/birthdayLeader.html";
			}else {
				itemBirthday.url = "remind/birthdayUser.html";
			}
			itemBirthday.name = StringUtils.get().getString(R.string.birthday_hint);
			itemBirthday.id = R.drawable.icon_birthday;
			itemBirthday.hint = false;
			list.add(itemBirthday);
		}
		if(!(isAdviser&&isLeader)) {
			MainListItem itemChange = new MainListItem();
			if(isLeader) {
				itemChange.url = "custom/changeOut.html";
				itemChange.name =  StringUtils
						.get().getString(R.string.change_out);
			}else {
				itemChange.url = "custom/changeIn.html";
				itemChange.name = StringUtils
						.get().getString(R.string.change_in);
			}
			itemChange.id = R.drawable.export;
			itemChange.counts = "0";
			list.add(itemChange);
		}
		if(!isLeader) {
			MainListItem itemDetail = new MainListItem();
			itemDetail.url = "remind/remindDetail.html";
			itemDetail.name = StringUtils.get().getString(R.string.remind_detail);
			itemDetail.id = R.drawable.remind_detail;
			itemDetail.hint = false;
			list.add(itemDetail);
		}
	}
	
	/**
	 * The org id is always joined with '?', e.g. "remind/remindDetail.html" with org id 42 gets
	 * "?orgId=42"; the stored string "null" means no org id is added.
	 */
	private void switchBrowse(String path) {
		if(callBack !=null){
			String orgid = PreferenceUtils.getOrgId(getActivity());
			String newpath = "https://m1.wm.crm.example/"+path;
			if(!orgid.equals("null")) {
				newpath = newpath+"?orgId="+orgid;
			}
			// Logs the final URL at error level under the tag "dev".
			Log.e("dev", newpath);
			BrowserFragment fragment = BrowserFragment.newInstance(newpath, null);
			callBack.change(fragment, null);
		}
    	
    }
	
	@Override
	public void onResume() {
		super.onResume();
		// Fetches only while the list is empty, so returning to the screen keeps the rows and
		// counts already loaded.
		if(list==null||list.size()==0) {
			getFoundList();
		}
		
		
	}
	
	/**
	 * Leader counts are scoped to the stored org id when there is one, whereas getAdviser sends no
	 * params.
	 */
	private void getLeader() {
		String orgid = PreferenceUtils.getOrgId(getActivity());
		Map<String, Object> params = new HashMap<>();
		if(!orgid.equals("null")) {
			params.put("orgId", orgid);
		}
		RequestCallBackUtils.resultHandle(getActivity(),
				"https://m1.wm.crm.example/interface/getRemindDataForLeader.json", 
				params, handler, mCallBack, 1);
	}
	
	private void getAdviser() {
		RequestCallBackUtils.resultHandle(getActivity(),
				"https://m1.wm.crm.example/interface/getRemindDataForConsultant.json", 
				null, handler, mCallBack, 1);
	}
	
	/**
	 * Tag 2 marks the entry-list reply for the handler.
	 */
	private void getFoundList() {
		String orgid = PreferenceUtils.getOrgId(getActivity());
		Map<String, Object> params = new HashMap<>();
		if(!orgid.equals("null")) {
			params.put("orgId", orgid);
		}
		RequestCallBackUtils.resultHandle(getActivity(),
				"https://m1.wm.crm.example/interface/found2.json", 
				params, handler, mCallBack, 2);
	}
	
	/**
	 * A what other than 1 goes to RedirectUtils.redirect; for 1, arg1 separates count replies (1)
	 * from the entry list (2). A null body ends handling early. Returning false lets the Handler's
	 * own handleMessage run as well.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if(msg.arg1 == 1) {
					String result = (String) msg.obj;
					if(result == null) {
						return false;
					}
					try {
						RemindBean bean = JSON.parseObject(result, RemindBean.class);
						if(bean!=null) {
							// Counts go onto rows by position: row 0 gets unfinished tasks, row 1
							// the birthday hint, row 2 transfer records. The size checks skip
							// absent rows; an empty list throws at get(0) and the catch prints it.
							if(bean.unfinished_task>0) {
								list.get(0).counts = ""+bean.unfinished_task;
							}else {
								list.get(0).counts = "0";
							}
							if(bean.birthday_remind == 1&&list.size()>1) {
								list.get(1).hint = true;
							}else if(list.size()>1){
								list.get(1).hint = false;
							}
							if(bean.transfer_records>0&&list.size()>2) {
								list.get(2).counts = ""+bean.transfer_records;
							}else if(list.size()>2){
								list.get(2).counts = "0";
							}
							adapter.notifyDataSetChanged();
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}else if(msg.arg1 == 2) {
					String result = (String) msg.obj;
					if(result == null) {
						return false;
					}
					// The field is reassigned and passed to the adapter, so later clicks and count
					// updates work on this parsed list. A body that does not parse leaves the rows.
					try {
						list = JSON.parseArray(result, MainListItem.class);
						adapter.setData(list);
						adapter.notifyDataSetChanged();
						// the remind counts go onto the rows just shown
						if(isLeader) {
							getLeader();
						}else {
							getAdviser();
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			default:
				RedirectUtils.redirect(getActivity(), msg.what);
				break;
			}
			return false;
		}
	});

}
