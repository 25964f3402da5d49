/*
 * Reuses the department-pool row binding unchanged for group-pool rows; only the type differs.
 */
package com.lanlavel.adapter;

import android.content.Context;

import com.lanlavel.model.DepartItem;

import java.util.List;

/**
 * 小组池列表：列与部门池相同(department_item)，客户、车型、级别(战败页签isFail时为次数)、时间
 */
public class GroupAdapter extends DepartmentAdapter {

	public GroupAdapter(List<DepartItem> list, Context context) {
		super(list, context);
	}
}
