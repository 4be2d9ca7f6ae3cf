/*
 * Parameterless event posted with the fixed code What_Block_change.
 */
package org.evvovo.common_core.event;

public class BlockChangeEventMessage extends EventMessage{

    public BlockChangeEventMessage()
    {
        super(What_Block_change);
    }

}
