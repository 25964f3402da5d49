// Stand-in for HuaweiApiAvailability of the HMS SDK (com.huawei.hms.api), which cannot be had. It
// stands for a device where HMS core is missing and cannot be installed, so no error is
// resolvable by the user.
package com.huawei.hms.api;

import android.app.Activity;

public class HuaweiApiAvailability {

	private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

	public static HuaweiApiAvailability getInstance() {
		return INSTANCE;
	}

	public boolean isUserResolvableError(int errorCode) {
		// Always false in this stub; the HMS SDK reports errors such as missing HMS core as
		// resolvable.
		return false;
	}

	/** There is nothing to install on this device; not reached, as no error is resolvable. */
	public void resolveError(Activity activity, int errorCode, int requestCode) {
	}
}
