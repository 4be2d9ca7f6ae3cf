package org.evvovo.feature_app_main.event;

import org.evvovo.common_core.event.EventMessage;

/**
 * Carries the hide value as the third constructor argument under event code 17.
 */
public class EventMessageChannelListAdHideChange extends EventMessage {
    public EventMessageChannelListAdHideChange(int hide) {
        super(17, 0, hide);
    }
}
