/*
 * Wraps one list of advert key strings; the getter returns the stored list itself, or null if it
 * was never set.
 */
package org.evvovo.common_core.bean;

import java.util.List;

public class AppAdvertSpareConfigEntity {
    private List<String> advertKey;

    public List<String> getAdvertKey() {
        return advertKey;
    }

    public void setAdvertKey(List<String> advertKey) {
        this.advertKey = advertKey;
    }
}
