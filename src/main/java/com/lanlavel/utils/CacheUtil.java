/*
 * A single cache for the home screen's leader and normal replies, shared by the whole process.
 * Each setter also stamps lastTime with the current clock, so callers can judge how fresh the
 * cached data is.
 */
package com.lanlavel.utils;

import com.lanlavel.model.LeaderInfo;
import com.lanlavel.model.NormalInfo;

/**
 * 首页数据缓存，getLastTime为最后一次缓存的时间
 */
public class CacheUtil {
	private static CacheUtil instance = new CacheUtil();
	private LeaderInfo leadInfo;
	private NormalInfo normalInfo;
	/**
	 * This is zero until either setter runs, and it records only the later of the two writes, not
	 * one time per reply.
	 */
	private long lastTime;

	public static CacheUtil getInstance() {
		return instance;
	}

	public LeaderInfo getLeadInfo() {
		return leadInfo;
	}

	public void setLeadInfo(LeaderInfo leadInfo) {
		this.leadInfo = leadInfo;
		lastTime = System.currentTimeMillis();
	}

	public NormalInfo getNormalInfo() {
		return normalInfo;
	}

	public void setNormalInfo(NormalInfo normalInfo) {
		this.normalInfo = normalInfo;
		lastTime = System.currentTimeMillis();
	}

	public long getLastTime() {
		return lastTime;
	}
}
