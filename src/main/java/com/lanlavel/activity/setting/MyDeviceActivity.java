/*
 * Lists the devices signed in to the account and lets the user remove one. The list is both the
 * adapter's data and the target of each reply. A list reply (tag 1) rebuilds it, and a delete
 * reply (tag 2) triggers a new list request, so the screen shows the server's state after a
 * removal. Any reply code other than 1 is passed to RedirectUtils.
 */
package com.lanlavel.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lanlavel.R;
import com.lanlavel.activity.BaseActivity;
import com.lanlavel.adapter.DeviceInfoAdapter;
import com.lanlavel.event.LogoutEvent;
import com.lanlavel.model.CommonBean;
import com.lanlavel.model.DeviceBean;
import com.lanlavel.model.WapBean;
import com.lanlavel.utils.RedirectUtils;
import com.lanlavel.utils.SystemUtil;
import com.lanlavel.widget.AutoListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDeviceActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_go_back;
	private TextView tv_title;
	/**
	 * Shared with DeviceInfoAdapter, so each change must be followed by notifyDataSetChanged.
	 */
	private List<DeviceBean> list = new ArrayList<DeviceBean>();
	private AutoListView lv_item;
	private DeviceInfoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		setContentView(R.layout.activity_device_list);
		initView();
		initListener();
		initAdapter();
		getOnlineDevice();
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public void onEventMainThread(LogoutEvent event) {
		finish();
	}

	private void initView() {
		tv_title = find(R.id.tv_title);
		iv_go_back = find(R.id.iv_go_back);
		lv_item = find(R.id.lv_item);

		tv_title.setText(R.string.my_device);
	}

	private void initListener() {
		iv_go_back.setOnClickListener(this);
		lv_item.setOnItemClickListener(clickListener);
	}

	private void initAdapter() {
		adapter = new DeviceInfoAdapter(list, this);
		// The adapter reports a row's position. A device with no code is ignored; otherwise its
		// code is sent for deletion.
		adapter.setCallBack(new DeviceInfoAdapter.DeviceCallBack() {

			@Override
			public void click(int position) {
				DeviceBean bean = list.get(position);

				if (bean.code != null) {
					System.out.println(bean.toString());
					deleteDevice(bean.code);
				}
			}
		});

		lv_item.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_go_back:
			finish();
			break;
		}
	}

	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				String content = (String) msg.obj;
				// A null body is dropped without touching the list.
				if (content == null) {
					return false;
				}
				if (msg.arg1 == 1) {
					// The list is cleared before parsing, so an empty or invalid reply leaves it
					// empty; the adapter is told at once, since such a reply returns early.
					list.clear();
					adapter.notifyDataSetChanged();

					CommonBean bean = JSON.parseObject(content,
							CommonBean.class);
					if (bean == null || bean.equipment_list == null) {
						return false;
					}

					WapBean equipment = bean.equipment_list;
					if (equipment == null) {
						return false;
					}

					// Gives at most two rows: wap first, then web, each only when present and
					// named. For example, a reply where only web has a name gives one row.
					if (equipment.wap != null && equipment.wap.name != null) {
						list.add(equipment.wap);
					}
					if (equipment.web != null && equipment.web.name != null) {
						list.add(equipment.web);
					}
					adapter.notifyDataSetChanged();
				} else if (msg.arg1 == 2) {
					getOnlineDevice();
				}
				break;
			default:
				RedirectUtils.redirect(MyDeviceActivity.this, msg.what);
				break;
			}

			return false;
		}
	});

	private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

		}
	};

	private void getOnlineDevice() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "list");
		params.put("version", SystemUtil.getVersion(this));

		// Tag 1 marks a list reply, checked in handler as msg.arg1.
		resultHandle(this, "https://api.portal.example/equipmentmanage_json.php", params, handler, mCallBack,
				1);
	}

	private void deleteDevice(String code) {
		System.out.println("code= " + code);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("act", "delete");
		params.put("code", code);
		// Every delete is sent with platform web, whichever row was chosen.
		params.put("platform", "web");
		params.put("version", SystemUtil.getVersion(this));

		resultHandle(this, "https://api.portal.example/equipmentmanage_json.php", params, handler, mCallBack,
				2);
	}

}
