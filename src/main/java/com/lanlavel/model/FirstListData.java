/*
 * Holds the ids, name, int type, parent id and code of one organization entry.
 */
package com.lanlavel.model;

public class FirstListData {
	public String group_id;
	public String org_id;
	public String org_name;
	public int org_type;
	public String parent_id;
	public String code;
}
