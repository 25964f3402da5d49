package com.lanlavel.model;

/**
 * Holds fourteen int counters as public fields, with a copy method and a text summary.
 */
public class NormalInfo {
	public int com;
	public int dept;
	public int group;
	public int improving;
	public int noapproval;
	public int nobusiness;
	public int nofile;
	public int data;
	public int file;

	public int order;
	public int offerinto;
	public int offerbusiness;
	public int fail;

	public int saIntoCount;

	public NormalInfo copy() {
		// Creates a new object and assigns the counters listed below. They are primitives, so the
		// copy and the original change independently. A counter added to the class is copied only
		// when a line for it is added here.
		NormalInfo normalInfo = new NormalInfo();
		normalInfo.com = com;
		normalInfo.dept = dept;
		normalInfo.group = group;
		normalInfo.improving = improving;
		normalInfo.noapproval = noapproval;
		normalInfo.nobusiness = nobusiness;
		normalInfo.nofile = nofile;
		normalInfo.file = file;
		normalInfo.order = order;
		normalInfo.offerinto = offerinto;
		normalInfo.offerbusiness = offerbusiness;
		normalInfo.fail=fail;
		normalInfo.saIntoCount = saIntoCount;
		return normalInfo;
	}

	@Override
	public String toString() {
		// Renders the counters named here as name=value pairs inside brackets. Adding a counter to
		// the text takes a new term here.
		return "NormalInfo [com=" + com + ", dept=" + dept + ", group=" + group + ", improving=" + improving
				+ ", noapproval=" + noapproval + ", nobusiness=" + nobusiness + ", nofile=" + nofile + ", data=" + data
				+ ", file=" + file + ", order=" + order + ", offerinto=" + offerinto + ", offerbusiness=" + offerbusiness
				+ "]";
	}

}
