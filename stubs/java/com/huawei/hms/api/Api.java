// Stand-in for Api of the HMS SDK (com.huawei.hms.api), which cannot be had: the name of an API a
// HuaweiApiClient is built with (HuaweiPush.PUSH_API).
package com.huawei.hms.api;

public class Api {

	private final String name;

	public Api(String name) {
		this.name = name;
	}
}
