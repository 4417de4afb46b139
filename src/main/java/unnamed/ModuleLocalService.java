/*
 * Implements the local module service for ARouter; init leaves the context unused.
 */
package unnamed;

import android.content.Context;

import com.air.stepaward.base.router.IModuleLocalService;

public class ModuleLocalService implements IModuleLocalService {
    @Override
    public void init(Context context) {
    }
}
