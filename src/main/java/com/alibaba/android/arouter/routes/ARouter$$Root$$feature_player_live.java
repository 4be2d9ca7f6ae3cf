/*
 * Registers group "feature_player_live" by name with the class that holds its routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$feature_player_live implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key matches the first path segment of every route that class adds, such as
    // "/feature_player_live/EvvovoLivePlayerActivity".
    routes.put("feature_player_live", ARouter$$Group$$feature_player_live.class);
  }
}
