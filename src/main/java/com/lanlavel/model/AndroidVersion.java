/*
 * Holds a version string and a download URL for one build.
 */
package com.lanlavel.model;

/**
 * 具体版本
 * 
 *
 */
public class AndroidVersion {
	public String version;
	public String down_url;
}
