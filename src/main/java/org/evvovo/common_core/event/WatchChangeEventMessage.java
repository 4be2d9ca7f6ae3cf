/*
 * Parameterless event posted with the fixed code What_Watch_change.
 */
package org.evvovo.common_core.event;

public class WatchChangeEventMessage extends EventMessage{
    public WatchChangeEventMessage()
    {
        super(What_Watch_change);
    }
}
