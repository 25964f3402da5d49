/*
 * Holds twelve int counters as public fields, with a copy method and a text summary.
 */
package com.lanlavel.model;

public class LeaderInfo {
	public int business;
	public int com;
	public int dept;
	public int entering;
	public int file;
	public int group;
	public int improving;
	public int noapproval;
	public int nobusiness;
	public int order;
	public int pending;
	public int fail;

	public LeaderInfo copy() {
		// Builds a fresh object and assigns the listed counters. They are primitives, so changing
		// either object afterwards leaves the other untouched.
		LeaderInfo leaderInfo = new LeaderInfo();
		leaderInfo.business = business;
		leaderInfo.com = com;
		leaderInfo.dept = dept;
		leaderInfo.entering = entering;
		leaderInfo.file = file;
		leaderInfo.group = group;
		leaderInfo.improving = improving;
		leaderInfo.noapproval = noapproval;
		leaderInfo.nobusiness = nobusiness;
		leaderInfo.order = order;
		leaderInfo.pending = pending;
		leaderInfo.fail=fail;
		return leaderInfo;
	}

	@Override
	public String toString() {
		// Renders the counters as name=value pairs in brackets. A counter reaches this text only
		// through a term written here.
		return "LeaderInfo [business=" + business + ", com=" + com + ", dept=" + dept + ", entering=" + entering
				+ ", file=" + file + ", group=" + group + ", improving=" + improving + ", noapproval=" + noapproval
				+ ", nobusiness=" + nobusiness + ", order=" + order + ", pending=" + pending + "]";
	}
}
