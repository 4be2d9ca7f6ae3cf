/*
 * Registers group "feature_app_main" by name with the class that holds its routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$feature_app_main implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key matches the first path segment of every route that class adds, such as
    // "/feature_app_main/HomeActivity".
    routes.put("feature_app_main", ARouter$$Group$$feature_app_main.class);
  }
}
