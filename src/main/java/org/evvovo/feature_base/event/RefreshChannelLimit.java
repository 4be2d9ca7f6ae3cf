package org.evvovo.feature_base.event;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Description: 刷新频道次数
 */

public class RefreshChannelLimit implements LiveEvent {
}
