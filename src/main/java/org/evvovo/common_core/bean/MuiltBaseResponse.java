/*
 * Generic reply whose getList returns data only when it is a List, and null otherwise.
 */
package org.evvovo.common_core.bean;

import java.util.List;

public class MuiltBaseResponse<T> extends BaseResponse {
    public T data;

    @Override
    public List<?> getList() {
        if (data instanceof List) {
            return (List) data;
        }
        return null;
    }
}
