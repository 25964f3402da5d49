package com.lanlavel.push.getui;

import com.igexin.sdk.PushService;

/**
 * The app's Getui push service, the one PushManager.initialize is given; the SDK base does the work.
 */
public class GeTuiPushService extends PushService {
}
