/*
 * Holds the result of a login user check: an int flag, a map of user numbers, a user id and a user
 * number, reached through getters and setters.
 */
package com.lanlavel.model;

import java.util.Iterator;
import java.util.Map;

public class LoginCheckUserBean {

	private int exist_multiple_userno;
	/**
	 * The setter stores the caller's map and the getter returns that same reference, so a change
	 * made through either one shows in this bean.
	 */
	private Map<String,String> multiple_userno;
	private String user_id;
	private String user_no;
	
	public int getExist_multiple_userno() {
		return exist_multiple_userno;
	}
	public void setExist_multiple_userno(int exist_multiple_userno) {
		this.exist_multiple_userno = exist_multiple_userno;
	}
	public Map<String, String> getMultiple_userno() {
		return multiple_userno;
	}
	public void setMultiple_userno(Map<String, String> multiple_userno) {
		this.multiple_userno = multiple_userno;
	}

	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	
	public String getUser_no() {
		return user_no;
	}
	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}
	
	@Override
	public String toString() {
		// Builds one line for the flag, one line per map entry in the map's iteration order, then
		// the id and number. When the map is null its lines are skipped.
		StringBuffer sb = new StringBuffer();

		sb.append("exist_multiple_userno = "+exist_multiple_userno+" \n");
		if (multiple_userno != null) {
			Iterator iter = multiple_userno.entrySet().iterator();
			while (iter.hasNext()) {

				// Raw Map.Entry cast. Keys and values are joined by string concatenation, so null
				// prints as the text null.
				Map.Entry	entry = (Map.Entry) iter.next();
				sb.append("multiple_userno = "+entry.getKey()+" , "+entry.getValue()+" \n");

			}
		}
		
		
		
		sb.append("user_id = "+user_id+" \n");
		sb.append("user_no = "+user_no );
		
		
		return sb.toString();
	}
	
	
}
