/*
 * Reuses RecentWatchListEntity's row type, so the full history and a single page hold the same
 * DataBean.
 */
package org.evvovo.common_network.bean.user;

import java.util.List;

import org.evvovo.common_core.bean.BaseResponse;

/**
 * The account's whole watch history.
 */
public class RecentWatchListAllEntity extends BaseResponse {

    public List<RecentWatchListEntity.DataBean> data;
}
