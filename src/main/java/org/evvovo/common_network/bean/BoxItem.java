/*
 * Holds one channel-list box as plain public fields that the constructor sets all at once; it is
 * Serializable, so a whole box can be written with Java serialization.
 */
package org.evvovo.common_network.bean;

import java.io.Serializable;

/**
 * A channel type (box) of the player's channel list.
 */
public class BoxItem implements Serializable {

    public int type;
    public String name;
    public String shortName;
    public String key;
    public int int1;
    public int int2;
    public int int3;
    public boolean selected;

    /**
     * Copies each argument into the field of the same name without any checks, so null strings are
     * kept as they are.
     */
    public BoxItem(int type, String name, String shortName, String key, int int1, int int2, int int3, boolean selected) {
        this.type = type;
        this.name = name;
        this.shortName = shortName;
        this.key = key;
        this.int1 = int1;
        this.int2 = int2;
        this.int3 = int3;
        this.selected = selected;
    }
}
