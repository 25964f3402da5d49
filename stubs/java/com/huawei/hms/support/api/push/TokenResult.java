// Stand-in for TokenResult of the HMS SDK (com.huawei.hms.support.api.push), which cannot be had:
// the answer to HuaweiPush.HuaweiPushApi.getToken (the token itself would come by broadcast).
package com.huawei.hms.support.api.push;

public class TokenResult {
}
