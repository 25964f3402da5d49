/*
 * Holds a number, a date and a length, and sorts newest date first.
 */
package com.lanlavel.event;

public class PhoneRecord implements Comparable<PhoneRecord> {
	public String number;
	public long date;
	public int length;

	@Override
	public int compareTo(PhoneRecord another) {
		// Reverses the natural order: a date of 5 against 3 returns -1, so 5 sorts first. Equal
		// dates return 0.
		return date < another.date ? 1 : date > another.date ? -1 : 0;
	}
}
