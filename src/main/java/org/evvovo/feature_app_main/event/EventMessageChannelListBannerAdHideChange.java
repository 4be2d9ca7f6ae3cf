/*
 * Builds an ad-hide event whose third constructor argument is the given hide value, with zero as
 * the second.
 */
package org.evvovo.feature_app_main.event;

import org.evvovo.common_core.event.EventMessage;

public class EventMessageChannelListBannerAdHideChange extends EventMessage {
    public EventMessageChannelListBannerAdHideChange(int hide) {
        super(EventMessage.What_Ad_Hide, 0, hide);
    }
}
