/*
 * Registers ModuleLocalService in the caller's provider map, keyed by interface name so that
 * lookups by service type resolve to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ModuleLocalService;

public class ARouter$$Providers$$variant_step150599 implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Group "local" matches the first segment of the path; put replaces any earlier entry under
    // this key.
    providers.put("com.air.stepaward.base.router.IModuleLocalService", RouteMeta.build(RouteType.PROVIDER, ModuleLocalService.class, "/local/IModuleLocalService", "local", null, -1, Integer.MIN_VALUE));
  }
}
