/*
 * Checks under Robolectric that ARouter, once initialised from route tables named in its cache,
 * hands out ModuleLocalService for IModuleLocalService. It asks once by type and once by path and
 * expects both lookups to return one and the same instance.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.air.stepaward.base.router.IModuleLocalService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$variant_step150599;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$variant_step150599;
import com.alibaba.android.arouter.utils.Consts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ARouterTablesTest {

    /**
     * On a device ARouter finds its tables by scanning the dex files; here its cache names them.
     * ARouter's state is static, so this is the one test that initialises it.
     */
    @Test
    public void handsOutTheLocalModuleServiceByTypeAndByPath() {
        Application app = RuntimeEnvironment.getApplication();
        // The installed package info is edited in place so that its version name is known when the
        // cache below is written.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "1.0";
        // The stored version name and code match the app's own. ARouter therefore treats the
        // cached set of table class names as current and does not rebuild it. commit writes
        // synchronously, so the cache is in place before init reads it.
        app.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                        ARouter$$Root$$variant_step150599.class.getName(),
                        ARouter$$Providers$$variant_step150599.class.getName(),
                        ARouter$$Root$$arouterapi.class.getName(),
                        ARouter$$Providers$$arouterapi.class.getName())))
                .commit();

        // init loads the root and provider tables from the class names cached above.
        ARouter.init(app);

        IModuleLocalService byType = ARouter.getInstance().navigation(IModuleLocalService.class);
        // This path is the one ARouter$$Group$$local registers for ModuleLocalService.
        Object byPath = ARouter.getInstance().build("/local/IModuleLocalService").navigation();
        assertTrue(byType instanceof ModuleLocalService);
        // This holds because ARouter creates a provider once and caches it, so later lookups by
        // either route return that instance.
        assertSame(byType, byPath);
    }
}
