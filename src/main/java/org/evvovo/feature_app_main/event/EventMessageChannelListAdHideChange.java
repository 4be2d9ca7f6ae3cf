package org.evvovo.feature_app_main.event;

import org.evvovo.common_core.event.EventMessage;

/**
 * Carries the ad's adapter position as the third constructor argument under event code 17.
 */
public class EventMessageChannelListAdHideChange extends EventMessage {
    public EventMessageChannelListAdHideChange(int position) {
        super(EventMessage.What_Ad_Hide, 0, position);
    }
}
