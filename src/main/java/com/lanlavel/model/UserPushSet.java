/*
 * Keeps the push switch as a String in user_is_push, not as a boolean.
 */
package com.lanlavel.model;

/**
 *  推送开关
 */
public class UserPushSet {
	public String user_is_push;
}
