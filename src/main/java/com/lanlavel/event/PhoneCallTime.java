/*
 * Holds one call-time row as public fields, one per table column.
 */
package com.lanlavel.event;

public class PhoneCallTime {
	public String createTime;
	public String customerId;
	public String customerName;
	public long hourLong;
	public String fileName;
	public int readCount;
}
