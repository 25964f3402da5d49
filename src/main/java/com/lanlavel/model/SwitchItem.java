/*
 * Groups a named list of LoginInfoBean entries with selection and last-item flags.
 */
package com.lanlavel.model;

import java.util.List;

/**
 * 切换身份列表
 * 
 *
 */
public class SwitchItem {
	public String name;
	public List<LoginInfoBean> userList;
	public boolean isLastItem;
	public boolean isSelect;
}
