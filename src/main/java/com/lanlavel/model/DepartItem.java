package com.lanlavel.model;

/**
 * Holds text fields, an int state and an isFail flag for one row.
 */
public class DepartItem {
	public String name;
	public String level;
	public String time;
	public String car;
	public String counts;
	public int state;
	public boolean isFail;
}
