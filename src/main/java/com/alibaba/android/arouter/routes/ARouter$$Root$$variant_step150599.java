/*
 * Registers route group "local" in the caller's root map as a class rather than an instance,
 * matching the group named in the provider entry's path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$variant_step150599 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("local", ARouter$$Group$$local.class);
  }
}
