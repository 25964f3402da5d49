package com.lanlavel.model;

/**
 * Pairs two public strings, content and title, for one push message.
 */
public class NotificationBean {
	// 推送内容
	public String pushContent;
	// 推送标题
	public String pushTitle;
}
