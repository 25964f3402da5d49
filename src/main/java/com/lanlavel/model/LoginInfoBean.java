/*
 * Holds the data of one login response. Private fields are reached through getters and setters,
 * while public fields are read and written directly. copy builds a separate duplicate field by
 * field, and toString renders a bracketed field=value summary. SwitchItem keeps lists of these
 * beans. The public isLastItem and isSelect flags are per-object selection state that copy carries
 * over.
 */
package com.lanlavel.model;

/**
 * 用来保存登录返回数据的实体类
 *
 */
public class LoginInfoBean {
	private String goto_url;//URL地址
	private String bind_phone;//电话号码
	private String user_id;//用户ID
	private String user_name;//用户名
	private String user_no;//用户账号
	private int type_id;
	private int password_updated;//是否修改密码
	private String group_id;//组ID
	private String group_name;//组名称
	private String company_id;//公司ID
	private String company_name;//公司名称
	private String address;
	private String module;
	private String session_id;//解释为用户标示
	private String u;
	private String v;
	private int is_leader;
	/**
	 * Returns the int is_leader value stored by the setter below. It is not interpreted here.
	 */
	public int getIs_leader() {
		return is_leader;
	}
	public void setIs_leader(int is_leader) {
		this.is_leader = is_leader;
	}
	/**
	 * The fields from here on are public and have no accessors, so callers set them directly.
	 */
	public boolean isLastItem;
	public boolean isSelect;
	public String userswitch_id;
	public String userswitch_groupidentify;
	public String user_pw;
	public String userswitch_status;
	public String role_name;
	public String flag;
	public String org_id;  
	public String getGoto_url() {
		return goto_url;
	}
	public void setGoto_url(String goto_url) {
		this.goto_url = goto_url;
	}
	public String getBind_phone() {
		return bind_phone;
	}
	public void setBind_phone(String bind_phone) {
		this.bind_phone = bind_phone;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_no() {
		return user_no;
	}
	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}
	public int getType_id() {
		return type_id;
	}
	public void setType_id(int type_id) {
		this.type_id = type_id;
	}
	public int getPassword_updated() {
		return password_updated;
	}
	public void setPassword_updated(int password_updated) {
		this.password_updated = password_updated;
	}
	public String getGroup_id() {
		return group_id;
	}
	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}
	public String getGroup_name() {
		return group_name;
	}
	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}
	public String getCompany_id() {
		return company_id;
	}
	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}
	public String getCompany_name() {
		return company_name;
	}
	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getModule() {
		return module;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public String getSession_id() {
		return session_id;
	}
	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
	public String getU() {
		return u;
	}
	public void setU(String u) {
		this.u = u;
	}
	public String getV() {
		return v;
	}
	public void setV(String v) {
		this.v = v;
	}
	
	/**
	 * Assigns each listed field to a new bean. The values are Strings, which are immutable, or
	 * primitives, so later reassigning a field on one object never affects the other. A field
	 * added to the class reaches the copy only when a line for it is written here.
	 */
	public LoginInfoBean copy(){
		LoginInfoBean bean = new LoginInfoBean();
		bean.goto_url = goto_url;
		bean.bind_phone = bind_phone;
		bean.user_id = user_id;
		bean.user_name = user_name;
		bean.user_no = user_no;
		bean.type_id = type_id;
		bean.password_updated = password_updated;
		bean.group_id = group_id;
		bean.group_name = group_name;
		bean.company_id = company_id;
		bean.company_name = company_name;
		bean.address = address;
		bean.module = module;
		bean.session_id = session_id;
		bean.u = u;
		bean.v = v;
		bean.isLastItem = isLastItem;
		bean.isSelect = isSelect;
		bean.userswitch_id = userswitch_id;
		bean.userswitch_groupidentify = userswitch_groupidentify;
		bean.user_pw = user_pw;
		bean.userswitch_status = userswitch_status;
		
		return bean;
	}
	@Override
	public String toString() {
		// Builds a single line from the terms listed here. Concatenation prints null fields as the
		// text null and booleans as true or false.
		return "LoginInfoBean [goto_url=" + goto_url + ", bind_phone=" + bind_phone + ", user_id=" + user_id
				+ ", user_name=" + user_name + ", user_no=" + user_no + ", type_id=" + type_id
				+ ", password_updated=" + password_updated + ", group_id=" + group_id + ", group_name=" + group_name
				+ ", company_id=" + company_id + ", company_name=" + company_name + ", address=" + address
				+ ", module=" + module + ", session_id=" + session_id + ", u=" + u + ", v=" + v + ", isLastItem="
				+ isLastItem + ", isSelect=" + isSelect + ", userswitch_id=" + userswitch_id
				+ ", userswitch_groupidentify=" + userswitch_groupidentify + ", user_pw=" + user_pw
				+ ", userswitch_status=" + userswitch_status + "]";
	}
	
	
}
