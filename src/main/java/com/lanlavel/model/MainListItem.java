package com.lanlavel.model;

/**
 * Holds one list entry: id, name, image URL, count text, hint flag and target URL.
 */
public class MainListItem {
	public int id;
	public String name;
	public String imgUrl;
	public String counts;
	public boolean hint;
	public String url;
}
