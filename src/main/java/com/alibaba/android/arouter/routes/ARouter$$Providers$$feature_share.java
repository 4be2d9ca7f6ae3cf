/*
 * Registers the share service implementation in ARouter's provider map, so that lookup by its
 * interface finds it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import org.evvovo.feature_share.ShareManagerServiceImpl;

/**
 * The share service, reached by its interface (ARouter.navigation(ShareManagerService.class)).
 */
public class ARouter$$Providers$$feature_share implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the fully qualified interface name. The RouteMeta is built the same way as the
    // group entry, so lookup by interface and lookup by path both give ShareManagerServiceImpl.
    providers.put("org.evvovo.common_core.arouter.ShareManagerService", RouteMeta.build(RouteType.PROVIDER, ShareManagerServiceImpl.class, "/feature_share/share", "feature_share", null, -1, Integer.MIN_VALUE));
  }
}
