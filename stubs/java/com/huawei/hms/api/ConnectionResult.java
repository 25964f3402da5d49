// Stand-in for ConnectionResult of the HMS SDK (com.huawei.hms.api), which cannot be had: why a
// HuaweiApiClient could not connect.
package com.huawei.hms.api;

public class ConnectionResult {

	/** HMS core is not on this device. */
	public static final int SERVICE_MISSING = 1;

	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
