/*
 * Extends the JPush SDK's JCommonService without overriding or adding anything.
 */
package org.evvovo.akdstv.jpush;

import cn.jpush.android.service.JCommonService;

public class JiGuangPushService extends JCommonService {
}
