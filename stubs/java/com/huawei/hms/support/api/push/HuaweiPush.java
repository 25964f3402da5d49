// Stand-in for HuaweiPush of the HMS SDK (com.huawei.hms.support.api.push), which cannot be had: the
// push API's name and the token request. No token is ever issued on a device without HMS core.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;

public class HuaweiPush {

	public static final Api PUSH_API = new Api("HuaweiPush.API");

	public static class HuaweiPushApi {

		/** Answers with an empty TokenResult; without HMS core no token follows. */
		public static PendingResult<TokenResult> getToken(HuaweiApiClient client) {
			return new PendingResult<TokenResult>(new TokenResult());
		}
	}
}
