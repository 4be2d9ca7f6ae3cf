package org.evvovo.feature_app_main.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

/**
 * Posted on LiveEventBus when the device's network connection changes.
 */
public class NetworkChangeEvent implements LiveEvent {
}
