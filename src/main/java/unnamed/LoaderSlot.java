/*
 * Holds one optional loader; the slot is empty while loader is null.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class LoaderSlot {
    public AdLoader loader;

    public boolean isEmpty() {
        return loader == null;
    }
}
