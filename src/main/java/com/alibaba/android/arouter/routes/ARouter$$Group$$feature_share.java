/*
 * Registers the share service class under the path /feature_share/share in the route map ARouter
 * fills for the feature_share group, as a provider route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import org.evvovo.feature_share.ShareManagerServiceImpl;

/**
 * The share service, reached by its path (/feature_share/share).
 */
public class ARouter$$Group$$feature_share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument are the same string, and the group argument must match the key
    // the feature_share root entry uses.
    atlas.put("/feature_share/share", RouteMeta.build(RouteType.PROVIDER, ShareManagerServiceImpl.class, "/feature_share/share", "feature_share", null, -1, Integer.MIN_VALUE));
  }
}
