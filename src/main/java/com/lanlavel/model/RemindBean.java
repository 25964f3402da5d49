package com.lanlavel.model;

/**
 * Holds three int counts as public fields.
 */
public class RemindBean {
	public int birthday_remind;
	public int transfer_records;
	public int unfinished_task;
}
