/*
 * Top of the version chain: VersionInfo leads to VersionData, which leads to AndroidVersion and
 * VersionFlag.
 */
package com.lanlavel.model;

/**
 * 版本信息实体类
 * 
 *
 */
public class VersionInfo {
	public VersionData data;
}
