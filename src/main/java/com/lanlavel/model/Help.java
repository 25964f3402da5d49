package com.lanlavel.model;

/**
 * Holds a help title and text along with an isClick flag.
 */
public class Help {
	public String helpTitle;
	public String helpText;
	public boolean isClick;
}
