/*
 * A response that adds a data list of NavigationItem entries to the base response.
 */
package org.evvovo.feature_app_main.bean;

import java.util.List;

import org.evvovo.common_core.bean.BaseResponse;
import org.evvovo.feature_base.bean.NavigationItem;

public class BannerListEntity extends BaseResponse {

  public List<NavigationItem> data;
}
