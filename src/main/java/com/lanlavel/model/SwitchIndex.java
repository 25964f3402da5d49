package com.lanlavel.model;

/**
 * Pairs an org_id string with a group_name string.
 */
public class SwitchIndex {

	public String org_id;
	public String group_name;

}
