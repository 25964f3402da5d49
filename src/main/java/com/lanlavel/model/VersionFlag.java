/*
 * Wraps the single int force, which VersionData holds under others.
 */
package com.lanlavel.model;

/**
 * 标记是否强制升级
 * 
 *
 */
public class VersionFlag {
	public int force;
}
