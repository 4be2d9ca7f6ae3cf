/*
 * The data field nests a single hotChannels group beside a recommend list of further groups, all
 * typed as RecommendGroupEntity.
 */
package org.evvovo.feature_app_main.bean;

import java.util.List;

import org.evvovo.common_core.bean.BaseResponse;
import org.evvovo.feature_base.bean.video.RecommendGroupEntity;

/**
 * 首页--更多频道实体
 */
public class HomeChannelContentEntity extends BaseResponse {

  public DataBean data;

  public static class DataBean {

    public RecommendGroupEntity hotChannels;

    public List<RecommendGroupEntity> recommend;

  }
}
