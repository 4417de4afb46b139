/*
 * Registers ModuleLocalService in ARouter's route table as a provider, under the path
 * /local/IModuleLocalService in group local. With this entry ARouter can build the service when
 * asked for it by that path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.ModuleLocalService;

public class ARouter$$Group$$local implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/local/IModuleLocalService", RouteMeta.build(RouteType.PROVIDER, ModuleLocalService.class, "/local/IModuleLocalService", "local", null, -1, Integer.MIN_VALUE));
  }
}
