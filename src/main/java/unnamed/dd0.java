package unnamed;

import android.content.Context;

import com.air.stepaward.base.router.IModuleLocalService;

public class dd0 implements IModuleLocalService {
    @Override
    public void init(Context context) {
    }
}
