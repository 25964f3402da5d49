/*
 * Pairs the AndroidVersion details with the VersionFlag held under others.
 */
package com.lanlavel.model;

/**
 * 带有实际数据的版本
 * 
 *
 */
public class VersionData {
	public AndroidVersion android;
	public VersionFlag others;
}
