/*
 * Registers group "feature_base" by name with the class that holds its routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$feature_base implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key matches the first path segment of every route that class adds, such as
    // "/feature_base/ReadH5Activity".
    routes.put("feature_base", ARouter$$Group$$feature_base.class);
  }
}
