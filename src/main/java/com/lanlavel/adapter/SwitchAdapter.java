/*
 * Binds the account-switch list from LoginInfoBean rows, choosing which views each row shows from
 * its isLastItem and isSelect flags. Delete taps are reported by position to a SwitchCallBack that
 * the owner sets; the adapter itself never changes the list.
 */
package com.lanlavel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlavel.R;
import com.lanlavel.model.LoginInfoBean;

import java.util.List;

/**
 * 切换账户列表(switch_list_item)。列表依次是：当前账户(isSelect，打勾，不能删除)、
 * 服务器返回的账户(可删除)、最后一行"添加账号"(isLastItem，加号图标，只有名称)。
 */
public class SwitchAdapter extends BaseListAdapter<LoginInfoBean> {
	private SwitchCallBack callBack;

	/**
	 * 点击删除时回调，pos为该账户在列表中的位置
	 */
	public interface SwitchCallBack {
		void click(int pos);
	}

	public SwitchAdapter(List<LoginInfoBean> list, Context context) {
		super(list, context);
	}

	public void setCallBack(SwitchCallBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.switch_list_item, parent, false);
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_user_no = (TextView) convertView.findViewById(R.id.tv_user_no);
			holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
			holder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LoginInfoBean bean = list.get(position);
		holder.tv_name.setText(bean.getUser_name());
		// The add-account row hides the account number, tick and delete button and shows the plus
		// icon. Every view's visibility is set in both branches because a recycled view may come
		// from the other kind of row.
		if (bean.isLastItem) {//添加账号
			holder.iv_icon.setVisibility(View.VISIBLE);
			holder.tv_user_no.setVisibility(View.GONE);
			holder.iv_select.setVisibility(View.GONE);
			holder.btn_delete.setVisibility(View.GONE);
		} else {
			holder.iv_icon.setVisibility(View.GONE);
			holder.tv_user_no.setVisibility(View.VISIBLE);
			holder.tv_user_no.setText(bean.getUser_no());
			// 当前账户打勾，不能删除；其余账户显示删除
			holder.iv_select.setVisibility(bean.isSelect ? View.VISIBLE : View.GONE);
			holder.btn_delete.setVisibility(bean.isSelect ? View.GONE : View.VISIBLE);
		}
		// The listener is rebuilt on every bind, even for rows whose delete button is hidden, so
		// it always reports the position of the row the view now shows. For instance, a view first
		// made for row 0 and reused at row 3 reports 3.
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
		ImageView iv_icon;
		TextView tv_name;
		TextView tv_user_no;
		ImageView iv_select;
		Button btn_delete;
	}
}
