/*
 * Holds three public text cells, text1 to text3, for one row.
 */
package com.lanlavel.model;

/**
 * 三格
 * 
 *
 */
public class TableThreeGrid {
	public String text1;
	public String text2;
	public String text3;
}
