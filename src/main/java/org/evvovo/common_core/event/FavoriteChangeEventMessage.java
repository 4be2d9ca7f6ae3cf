/*
 * Parameterless event posted with the fixed code What_Favorite_change.
 */
package org.evvovo.common_core.event;

public class FavoriteChangeEventMessage extends EventMessage{
    public FavoriteChangeEventMessage()
    {
        super(What_Favorite_change);
    }
}
