package org.evvovo.common_network.bean.user;

import org.evvovo.common_core.bean.BaseResponse;

/**
 * Answer to a recorded watch: the account's experience now.
 */
public class RecordWatchEntity extends BaseResponse {

    public DataBean data;

    public static class DataBean {
        public int exp;
    }
}
