/*
 * Contract for fetching ad loaders by scheme, storing a loader under a key, and counting loaders
 * for a position id.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public interface AdLoaderProvider extends ProviderBase {
    public static final String keyName = StringDecryptor.decrypt("");

    AdLoader[] loadAll(String adScheme, @Nullable AdLoader adLoader, boolean readOnly);
    AdLoader getLoader(String adScheme);

    /**
     * Takes the same nullable loader and read-only flag as loadAll, plus a flag selecting the
     * primary or secondary path.
     */
    AdLoader loadWithFallback(String primaryKey, @Nullable AdLoader adLoader, boolean readOnly, boolean isPrimary);

    public void storeLoader(String key, AdLoader loader);

    int getLoaderCount(String posId, boolean isBidQuery);
}
