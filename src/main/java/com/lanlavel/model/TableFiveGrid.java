/*
 * Holds five public text cells, text1 to text5, for one row.
 */
package com.lanlavel.model;

/**
 * 五格
 * 
 *
 */
public class TableFiveGrid {
	public String text1;
	public String text2;
	public String text3;
	public String text4;
	public String text5;
}
