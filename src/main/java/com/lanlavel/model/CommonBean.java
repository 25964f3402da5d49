/*
 * Groups an int flag, a WapBean, a list of logout URLs and organization entries.
 */
package com.lanlavel.model;

import java.util.List;

public class CommonBean {
	public int flag;
	public WapBean equipment_list;
	public List<String> logout_url;
	public List<FirstListData> orglist;

}
