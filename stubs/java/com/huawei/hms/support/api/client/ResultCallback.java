// Stand-in for ResultCallback of the HMS SDK (com.huawei.hms.support.api.client), which cannot be
// had: receives the result of a PendingResult.
package com.huawei.hms.support.api.client;

public interface ResultCallback<R> {
	void onResult(R result);
}
