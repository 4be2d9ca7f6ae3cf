/*
 * Event whose what and action codes are both chosen by the caller.
 */
package org.evvovo.common_core.event;

public class AdInitMessage extends  EventMessage {
    public AdInitMessage(int what, int action) {
        super(what, action);
    }
}
