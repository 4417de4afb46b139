package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class LoaderFactory {
    /**
     * Ranks the loaders that the handler's provider holds for the position: {best, runner-up or
     * null}, or null when it holds none.
     */
    public static AdLoader[] createLoaders(String positionId, XYAdHandler handler, AdLoader adLoader,
                                           boolean readOnly, boolean isPrimary) {
        AdLoaderProvider provider = handler.getLoaderProvider();
        return provider == null ? null : provider.loadAll(positionId, adLoader, readOnly);
    }
}
