package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The key must equal the "feature_share" segment that starts each of its route paths.
 */
public class ARouter$$Root$$feature_share implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("feature_share", ARouter$$Group$$feature_share.class);
  }
}
