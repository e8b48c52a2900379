/*
 * Extends JPush's JCommonService without overriding or adding any behaviour.
 */
package com.callenix.zuhaowan.third.receiver;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
