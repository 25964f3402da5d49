// Stand-in for the HttpCodeCallBack of the outside HTTP client library (com.gy.code), which cannot
// be had: the callback that RequestUtils.post answers on the main looper.
package com.gy.code.http;

/**
 * Callback of one request: onSuccess or onError, then onFinished, all on the main looper.
 */
public abstract class HttpCodeCallBack<T> {

	/** The reply body of a 2xx answer. */
	public abstract void onSuccess(T result);

	/** The request failed (no answer, or an answer that is not 2xx); isOnCallback is always false here. */
	public void onError(Throwable ex, boolean isOnCallback) {
	}

	/** Called last, after onSuccess or onError. */
	public void onFinished() {
	}
}
