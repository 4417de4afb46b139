/*
 * Keeps ad loaders in lists keyed by a string and hands them out ranked by descending ecpm.
 * storeLoader appends to a key's list. loadAll ranks a key's loaders and, unless read-only,
 * removes the top two. getLoader, loadWithFallback and loadFromConfig all rank through loadAll,
 * and getLoaderCount counts a key's loaders. Every call reads and changes the one HashMap pool.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An in-memory pool of loaders by key.
 */
public class ConfigurableLoaderProvider implements AdLoaderProvider {
    private final Map<String, List<AdLoader>> pool = new HashMap<>();

    @Override
    public void storeLoader(String key, AdLoader loader) {
        // Duplicates are kept: storing the same loader twice puts it in the list twice.
        pool.computeIfAbsent(key, k -> new ArrayList<>()).add(loader);
    }

    /**
     * Ranks the key's loaders, other than adLoader, by ecpm: {best, runner-up or null}, or null
     * when there is none. Unless readOnly, the two ranked loaders leave the pool.
     */
    @Override
    public AdLoader[] loadAll(String adScheme, @Nullable AdLoader adLoader, boolean readOnly) {
        List<AdLoader> ranked = new ArrayList<>();
        // An unknown key reads as an empty list, so loadAll returns null instead of failing.
        for (AdLoader loader : pool.getOrDefault(adScheme, Collections.<AdLoader>emptyList())) {
            // The excluded loader is matched by identity, not by equals.
            if (loader != adLoader) {
                ranked.add(loader);
            }
        }
        if (ranked.isEmpty()) {
            return null;
        }
        // Example: ecpm 1, 3, 2 rank as 3, 2, 1, giving {3, 2}. List.sort is stable, so loaders
        // with equal ecpm keep their insertion order.
        ranked.sort(Comparator.comparingDouble(AdLoader::getEcpm).reversed());
        AdLoader[] result = {ranked.get(0), ranked.size() > 1 ? ranked.get(1) : null};
        if (!readOnly) {
            // List.remove takes out only the first occurrence of each ranked loader. With no
            // runner-up, result[1] is null.
            pool.get(adScheme).remove(result[0]);
            pool.get(adScheme).remove(result[1]);
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String adScheme) {
        AdLoader[] ranked = loadAll(adScheme, null, true);
        return ranked == null ? null : ranked[0];
    }

    /**
     * The key's best loader, or its runner-up when not primary; adLoader when there is none.
     */
    @Override
    public AdLoader loadWithFallback(String primaryKey, @Nullable AdLoader adLoader, boolean readOnly, boolean isPrimary) {
        AdLoader[] ranked = loadAll(primaryKey, null, true);
        // This ranking is always read-only and excludes no loader. For a non-primary call on a key
        // with one loader, ranked[1] is null, so adLoader comes back.
        AdLoader found = ranked == null ? null : ranked[isPrimary ? 0 : 1];
        if (found == null) {
            return adLoader;
        }
        if (!readOnly) {
            pool.get(primaryKey).remove(found);
        }
        return found;
    }

    @Override
    public int getLoaderCount(String posId, boolean isBidQuery) {
        int count = 0;
        for (AdLoader loader : pool.getOrDefault(posId, Collections.<AdLoader>emptyList())) {
            // With isBidQuery false every loader counts; with it true only bid-enabled ones count.
            if (!isBidQuery || loader.isBidEnabled()) {
                count++;
            }
        }
        return count;
    }

    public AdLoader[] loadFromConfig(PositionConfigBean config, @Nullable AdLoader adLoader, boolean readOnly) {
        return loadAll(config.getPoolKey(), adLoader, readOnly);
    }
}
