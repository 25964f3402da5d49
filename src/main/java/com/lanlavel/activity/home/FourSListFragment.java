/*
 * Lets the user walk down an organization tree fetched from the server. getFirst loads the top
 * level when the view is built. A row tap stores that row's org_id and code, then requests its
 * children. Replies reach parse through handler, which either refills the rows with the next level
 * or, at a leaf, saves the last tapped org to preferences and goes back.
 */
package com.lanlavel.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseFragment;
import com.lanlavel.adapter.FoursAdapter;
import com.lanlavel.global.SysApp;
import com.lanlavel.model.CommonBean;
import com.lanlavel.model.FirstListData;
import com.lanlavel.utils.PreferenceUtils;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.RequestCallBackUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourSListFragment extends BaseFragment {

	private ImageView iv_go_back;
	private TextView tv_title;
	private FoursAdapter adapter;
	private ListView lv_item;
	/**
	 * Holds the rows of the level on screen; parse clears and refills it for each level instead of
	 * appending.
	 */
	private List<FirstListData> list = new ArrayList<FirstListData>();
	
	/**
	 * Set on every row tap before the child request goes out, and read only when a reply has flag
	 * 1, so the saved org is whichever row was tapped last.
	 */
	private String lastOrgId;
	private String lastOrgName;
	private boolean isSecond;

	@Override
	public void initView(View view) {
		iv_go_back = (ImageView) view.findViewById(R.id.iv_go_back);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		lv_item = (ListView) view.findViewById(R.id.lv_item);

		// loginBean must already be non-null here; only the group name is checked, and if it is
		// null the title keeps its layout text.
		if (SysApp.loginBean.getGroup_name() != null) {
			tv_title.setText(SysApp.loginBean.getGroup_name());
		}

		// The reply is handled in parse, which calls adapter, so it has to arrive after
		// initAdapter has created the adapter.
		getFirst();
	}

	@Override
	public void initListener() {

		lv_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				FirstListData bean = list.get(position);
				lastOrgId = bean.org_id;
				lastOrgName =bean.code;
				System.out.println("lastOrgName = "+lastOrgName);
				getSecond(bean.org_id);
			}
		});

		iv_go_back.setOnClickListener(this);
	}

	@Override
	public void initAdapter() {
		adapter = new FoursAdapter(list, getActivity());
		lv_item.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:

			if (callBack != null)
				callBack.goBack();

			break;

		default:
			break;
		}
	}

	private void getFirst() {
		// The tag 1 returns as msg.arg1 and selects the first-level branch of parse; no parameters
		// are sent.
		RequestCallBackUtils.resultHandle(getActivity(),
				"https://api.example/interface/getIndexFirstOrg.json", null, handler, mCallBack,
				1);
	}

	private void getSecond(String orgId) {
		Map<String, Object> params = new HashMap<String, Object>();
		// The server receives the tapped row's org_id under the key orgId.
		params.put("orgId", orgId);
		RequestCallBackUtils.resultHandle(getActivity(),
				"https://api.example/interface/getIndexNextOrg.json", params, handler, mCallBack,
				2);
	}

	/**
	 * A message with what 1 carries the response body as a String in obj, with the request tag in
	 * arg1. Messages with what 2004 are ignored, and every other code is passed to
	 * RedirectUtils.redirect. Returning false also lets the Handler's own handleMessage run.
	 */
	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 1:

				String data = (String) msg.obj;
				System.out.println(data);
				parse(data, msg.arg1);

				break;

			case 2004:
				break;

			default:

				// 对服务器返回的异常进行处理
				RedirectUtils.redirect(getActivity(), msg.what);

				break;
			}

			return false;
		}
	});

	/**
	 * type is the tag passed to resultHandle: 1 means a first-level array, 2 means a CommonBean
	 * for the next level.
	 */
	private void parse(String data, int type) {
		switch (type) {
		case 1:

			if (isDetached())
				return;

			try {
				// Cleared before parsing, so a parse exception or a null array leaves the list
				// empty.
				list.clear();
				List<FirstListData> dataBean = JSON.parseArray(data,
						FirstListData.class);
				if (dataBean != null) {
					list.addAll(dataBean);
					adapter.notifyDataSetChanged();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		case 2:

			// A fragment removed while the request ran is not detached but no longer added.
			if (!isAdded())
				return;

			try {
				CommonBean dataBean = JSON
						.parseObject(data, CommonBean.class);
				// flag 0 with an orglist means there is a deeper level to show. flag 1 means the
				// tapped org is a leaf, so it is saved and the screen goes back; the rows stay
				// until then.
				if (dataBean != null && dataBean.orglist != null
						&& dataBean.flag == 0) {
					list.clear();
					list.addAll(dataBean.orglist);
					adapter.notifyDataSetChanged();
				} else if (dataBean != null && dataBean.flag == 1) {
					// 保存最后选中的机构并返回
					System.out.println("bean.flag = " + dataBean.flag);
					// getActivity is non-null here because isAdded was checked at the top of this
					// branch.
					PreferenceUtils.saveOrgData(getActivity().getApplicationContext(), lastOrgId, lastOrgName);
					if (callBack != null)
						callBack.goBack();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment4s_list;
	}

	@Override
	public void initData(Bundle savedInstanceState) {

	}
}
