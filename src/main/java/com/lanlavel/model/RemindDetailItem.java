package com.lanlavel.model;

/**
 * 提醒详情的实体类
 * 
 */
public class RemindDetailItem {
	/** 是否完成 **/
	public boolean isComplete;
	/** 内容1 **/
	public String text1;
	/** 内容2 **/
	public String text2;
	/** 内容3 **/
	public String text3;
	/** 内容4 **/
	public String text4;
}
