/*
 * Records one screen-capture risk: a type, a count and a set of block positions. fastjson
 * serializes the whole record.
 */
package org.evvovo.feature_base.bean;

import com.alibaba.fastjson.JSON;

import java.util.HashSet;
import java.util.Set;

public class StatisticsScreenCapDanger extends StatisticsDangerUserBase {
    public int times;
    /**
     * The HashSet drops duplicate positions and gives no fixed order in the JSON.
     */
    public Set<String> blockPoss = new HashSet<>();


    public StatisticsScreenCapDanger(String type, int times) {
        super.type = type;
        this.times = times;
    }

    @Override
    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
