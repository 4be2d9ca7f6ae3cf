/*
 * Adds the two activity routes of group "feature_base" to the given map, keyed by path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import org.evvovo.feature_base.activity.ProtocolWebViewActivity;
import org.evvovo.feature_base.activity.ReadH5Activity;

public class ARouter$$Group$$feature_base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries pass null parameter types, so neither activity has fields registered for
    // injection. Both use the same priority -1 and extra Integer.MIN_VALUE as the other groups.
    atlas.put("/feature_base/ProtocolWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, ProtocolWebViewActivity.class, "/feature_base/protocolwebviewactivity", "feature_base", null, -1, Integer.MIN_VALUE));
    atlas.put("/feature_base/ReadH5Activity", RouteMeta.build(RouteType.ACTIVITY, ReadH5Activity.class, "/feature_base/readh5activity", "feature_base", null, -1, Integer.MIN_VALUE));
  }
}
