/*
 * Adds the five activity routes of group "feature_app_main" to the map the caller passes in, each
 * keyed by its mixed-case path. loadInto returns nothing and only adds entries. As with any
 * Map.put, an entry already stored under the same key is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import org.evvovo.feature_app_main.activity.DiyActivity;
import org.evvovo.feature_app_main.activity.DiySixCodeActivity;
import org.evvovo.feature_app_main.activity.DlnaActivity;
import org.evvovo.feature_app_main.activity.HomeActivity;
import org.evvovo.feature_app_main.activity.ProtocolActivity;

public class ARouter$$Group$$feature_app_main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the class name's case while the path stored in RouteMeta is all lowercase. Map
    // keys are case-sensitive, so looking up "/feature_app_main/diyactivity" in the atlas finds
    // nothing.
    atlas.put("/feature_app_main/DiyActivity", RouteMeta.build(RouteType.ACTIVITY, DiyActivity.class, "/feature_app_main/diyactivity", "feature_app_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/feature_app_main/DiySixCodeActivity", RouteMeta.build(RouteType.ACTIVITY, DiySixCodeActivity.class, "/feature_app_main/diysixcodeactivity", "feature_app_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/feature_app_main/DlnaActivity", RouteMeta.build(RouteType.ACTIVITY, DlnaActivity.class, "/feature_app_main/dlnaactivity", "feature_app_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/feature_app_main/HomeActivity", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/feature_app_main/homeactivity", "feature_app_main", null, -1, Integer.MIN_VALUE));
    atlas.put("/feature_app_main/ProtocolActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolActivity.class, "/feature_app_main/protocolactivity", "feature_app_main", null, -1, Integer.MIN_VALUE));
  }
}
