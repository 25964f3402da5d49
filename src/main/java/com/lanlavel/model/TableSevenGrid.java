/*
 * Holds seven public text cells, text1 to text7, for one row.
 */
package com.lanlavel.model;

/**
 * 七格
 * 
 *
 */
public class TableSevenGrid {
	public String text1;
	public String text2;
	public String text3;
	public String text4;
	public String text5;
	public String text6;
	public String text7;
}
