/*
 * Binds device rows and forwards taps on each row's delete button to a DeviceCallBack set by the
 * owner. The adapter only reports the position; removing the device and refreshing the list are
 * left to the callback.
 */
package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.DeviceBean;

import java.util.List;

/**
 * 我的设备列表(device_list_item)：设备名、平台、登录信息和删除按钮
 */
public class DeviceInfoAdapter extends BaseListAdapter<DeviceBean> {
	/**
	 * Stays null until setCallBack is called; taps before then are ignored.
	 */
	private DeviceCallBack callBack;

	/**
	 * 点击删除时回调，position为该行在列表中的位置
	 */
	public interface DeviceCallBack {
		void click(int position);
	}

	public DeviceInfoAdapter(List<DeviceBean> list, Context context) {
		super(list, context);
	}

	public void setCallBack(DeviceCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.device_list_item, parent, false);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DeviceBean bean = list.get(position);
		holder.tv_name.setText(bean.name);
		holder.tv_text.setText(bean.platform);
		holder.tv_time.setText(bean.curr_login);
		// A fresh listener is attached on every bind because recycled views move between
		// positions; it captures this bind's position, so tapping row 2 reports 2 even if the view
		// was first made for row 0.
		holder.btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callBack != null) {
					callBack.click(position);
				}
			}
		});
		return convertView;
	}

	static class ViewHolder {
		TextView tv_name;
		TextView tv_text;
		TextView tv_time;
		Button btn_delete;
	}
}
