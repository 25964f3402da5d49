package com.lanlavel.model;

/**
 * Holds four strings: code, curr_login, name and platform.
 */
public class DeviceBean {
	public String code;
	public String curr_login;
	public String name;
	public String platform;
	@Override
	public String toString() {
		// Prints the four fields as name=value pairs inside brackets, with null shown as the text
		// null.
		return "DeviceBean [code=" + code + ", curr_login=" + curr_login + ", name=" + name + ", platform=" + platform
				+ "]";
	}
	
}
