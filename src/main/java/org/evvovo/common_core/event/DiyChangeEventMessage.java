/*
 * Parameterless event posted with the fixed code What_Diy_Change.
 */
package org.evvovo.common_core.event;

public class DiyChangeEventMessage extends EventMessage{
    public DiyChangeEventMessage() {
        super(What_Diy_Change);
    }
}
