package com.lanlavel.model;

/**
 * 接口返回结果实体类
 */
public class ResultBean {
	private int success;
	private String msg;
	/**
	 * fastjson gives an object or array here as its JSON text.
	 */
	private String data;
	/**
	 * 版本接口的返回内容
	 */
	public VersionInfo zero;

	public int getSuccess() {
		return success;
	}

	public void setSuccess(int success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// data is printed as its raw JSON text, and zero is left out of the string.
		return "ResultBean [success=" + success + ", msg=" + msg + ", data=" + data + "]";
	}
}
