/*
 * Holds one recording row as public fields, one per table column.
 */
package com.lanlavel.event;

public class PhoneRecording {
	public String createTime;
	public String customerId;
	public String customerName;
	public String fileName;
	public int readCount;
}
