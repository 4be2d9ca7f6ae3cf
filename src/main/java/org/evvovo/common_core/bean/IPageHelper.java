/*
 * Contract for exposing a result as a list of any element type.
 */
package org.evvovo.common_core.bean;

import java.util.List;

public interface IPageHelper {
    /**
     * 获取一个list
     */
    public List<?> getList();
}
