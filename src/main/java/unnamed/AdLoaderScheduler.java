/*
 * Starts ad loaders under two shared static quotas and sets bid prices for bidding loaders. Both
 * quota counters at -1 means uninitialized, and both at 0 means exhausted; either state makes
 * loadAds and releaseLoader return before starting anything. loadAds walks a set of slots and
 * hands valid loaders to showLoader up to the selected quota, and showLoader calls startLoad only
 * for one fixed source type. releaseLoader first runs resolveBid in bid mode, capping the loader's
 * bid just above the strongest competitor found through LoaderFactory and, when present, a
 * ConfigurableLoaderProvider. Each method times itself and prints only past a fixed threshold.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.math.BigDecimal;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoaderScheduler {

    public static final String logTag = StringDecryptor.decrypt("");
    /**
     * Quota that loadAds reads when isPrimary is true. These counters start at 0, so both count as
     * exhausted and every scheduling call returns early until they are set; loadAds only reads
     * them and never changes them.
     */
    public static final AtomicInteger primaryRemaining = new AtomicInteger(0);
    public static final AtomicInteger secondaryRemaining = new AtomicInteger(0);
    /**
     * Stays null until assigned; while it is null or not positive, isActive is false, so
     * canUseFallback always returns false.
     */
    public static AtomicInteger activeCount = null;

    /**
     * Starts at most remainingItem loaders from the given slots, using the primary or secondary
     * quota. Returns without starting anything on a null or empty set, on both quotas at -1 or
     * both at 0, or when the selected quota is below 1.
     */
    public static void loadAds(Set<LoaderSlot> slots, boolean isPrimary) {
        // Each exit path measures elapsed time from this point and prints it only when it exceeds
        // the fixed threshold.
        long _currentTimeMillis = System.currentTimeMillis();
        if (slots == null || slots.size() < 1){
            StringDecryptor.decrypt("");
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255171L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        if (DebugFlags.isEnabled()){
            String debugTag = StringDecryptor.decrypt("")
                    + slots.toString();
        }
        // Both counters must match for either state, so primary 0 and secondary 3 passes this
        // check and is then decided per path by the quota test below.
        if (isUninitialized()
                || isExhausted()){
            if (DebugFlags.isEnabled()){
                String debugTag = StringDecryptor.decrypt("")
                        + primaryRemaining.get()
                        + StringDecryptor.decrypt("")
                        + secondaryRemaining.get();
            }
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255171L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        int remainingItem = isPrimary ? primaryRemaining.get() : secondaryRemaining.get();
        if (DebugFlags.isEnabled()){
            String debugTag = new StringBuilder()
                    .append(StringDecryptor.decrypt(""))
                    .append(remainingItem)
                    .append(StringDecryptor.decrypt(""))
                    .append(isPrimary ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))
                    .toString();
        }
        // Also catches a lone -1. With primary -1 and secondary 2, neither shared state holds, but
        // a primary call reads -1 and returns here.
        if (remainingItem < 1){
            if (DebugFlags.isEnabled()){
                String debugTag = new StringBuilder()
                        .append(StringDecryptor.decrypt(""))
                        .append(remainingItem)
                        .append(StringDecryptor.decrypt(""))
                        .append(isPrimary ? StringDecryptor.decrypt("") : StringDecryptor.decrypt(""))
                        .toString();
            }
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255171L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        // Counts loaders handed to showLoader and also serves as the slot number passed to it.
        int itemCount = 0;
        // The order of the Set's iterator decides which loaders fill the quota when there are more
        // candidates than allowed.
        for (LoaderSlot loaderSlot : slots) {
            // Null or empty slots are skipped without using up quota.
            if (loaderSlot == null || loaderSlot.isEmpty()){
                if (DebugFlags.isEnabled()){
                    String debugTag = new StringBuilder()
                            .append(StringDecryptor.decrypt(""))
                            .append(itemCount)
                            .append(StringDecryptor.decrypt(""))
                            .append(loaderSlot != null ? loaderSlot.toString() : StringDecryptor.decrypt(""))
                            .toString();
                }
                continue;
            }
            AdLoader adLoader = loaderSlot.loader;
            // A slot whose loader is missing or invalid is also skipped without counting.
            if (adLoader == null || adLoader.isInvalid()){
                if (DebugFlags.isEnabled()){
                    String debugTag = StringDecryptor.decrypt("") + itemCount + StringDecryptor.decrypt("");
                }
                continue;
            }
            if (DebugFlags.isEnabled()){
                String msgLevel = StringDecryptor.decrypt("");
                logLoader(msgLevel, adLoader, adLoader.getRequestId());
            }
            showLoader(adLoader, itemCount);
            // The count rises after every showLoader call, including calls where showLoader
            // declines a loader of another source type. With a quota of 2, the loop stops after
            // the second valid loader even if only one was actually started.
            itemCount++;
            // Stop once the allowed number of loaders has been started
            if (itemCount >= remainingItem){
                if (DebugFlags.isEnabled()){
                    String debugTag = StringDecryptor.decrypt("");
                }
                break;
            }
        }

        if (DebugFlags.isEnabled()){
            String debugTag = StringDecryptor.decrypt("");
        }
        long _duration = System.currentTimeMillis() - _currentTimeMillis;
        if (_duration > 1736757255171L){
            System.out.println(_duration + StringDecryptor.decrypt(""));
        }
    }

    /**
     * Reads the field once into a local, so the null check and get() use the same reference even
     * if the field is reassigned in between.
     */
    public static boolean isActive() {
        long _currentTimeMillis = System.currentTimeMillis();
        AtomicInteger counter = activeCount;
        boolean result = counter != null
                && counter.get() > 0;
        long _duration = System.currentTimeMillis() - _currentTimeMillis;
        if (_duration > 1736757255171L){
            System.out.println(_duration + StringDecryptor.decrypt(""));
        }
        return result;
    }

    /**
     * True only when both counters are exactly 0. A single 0 beside a positive value leaves the
     * other path usable.
     */
    public static boolean isExhausted() {
        long _currentTimeMillis = System.currentTimeMillis();
        boolean result = primaryRemaining.get() == 0
                && secondaryRemaining.get() == 0;
        long _duration = System.currentTimeMillis() - _currentTimeMillis;
        if (_duration > 1736757255171L){
            System.out.println(_duration + StringDecryptor.decrypt(""));
        }
        return result;
    }

    /**
     * True only when both counters are exactly -1. One -1 beside any other value is neither
     * uninitialized nor exhausted.
     */
    public static boolean isUninitialized() {
        long _currentTimeMillis = System.currentTimeMillis();
        boolean result = primaryRemaining.get() == -1
                && secondaryRemaining.get() == -1;
        long _duration = System.currentTimeMillis() - _currentTimeMillis;
        if (_duration > 1736757255171L){
            System.out.println(_duration + StringDecryptor.decrypt(""));
        }
        return result;
    }

    /**
     * Returns true only when isActive holds, the primary has a source of the fixed type checked
     * here and is not price-fixed, and the candidate has a source of the fixed type checked below
     * and is also not price-fixed. A null primary, a missing source, or a null candidate gives
     * false.
     */
    public static boolean canUseFallback(String filterPool, AdLoader primary, final AdLoader candidate) {
        long _currentTimeMillis = System.currentTimeMillis();
        if (!isActive()
                || primary == null
                || primary.getSource() == null){
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255171L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return false;
        }
        String primarySourceType = primary.getSource().getSourceType();
        if (StringDecryptor.decrypt("").equals(primarySourceType)
                && !primary.isPriceFixed()
                && candidate != null
                && candidate.getSource() != null){
            String candidateSourceType = candidate.getSource().getSourceType();
            if (StringDecryptor.decrypt("").equals(candidateSourceType)
                    && !candidate.isPriceFixed()){
                if (DebugFlags.isEnabled()){
                    String msg = StringDecryptor.decrypt("");
                }
                long _duration = System.currentTimeMillis() - _currentTimeMillis;
                if (_duration > 1736757255171L){
                    System.out.println(_duration + StringDecryptor.decrypt(""));
                }
                return true;
            }

            // Reached when the candidate's source type differs or its price is fixed; the result
            // is false.
            if (DebugFlags.isEnabled()){
                String msg = StringDecryptor.decrypt("")
                        + candidateSourceType;
            }
        }
        long _duration = System.currentTimeMillis() - _currentTimeMillis;
        if (_duration > 1736757255171L){
            System.out.println(_duration + StringDecryptor.decrypt(""));
        }
        return false;
    }

    /**
     * A null loader returns at once. Otherwise, with debug flags on, it builds one line from the
     * loader's source type, eCPM, priority, weight, source id, style, status and request id,
     * tagged with cmd and src. A missing source is replaced by a fixed placeholder.
     */
    public static void logLoader(final String cmd, final AdLoader loader, final String src) {
        long _currentTimeMillis = System.currentTimeMillis();
        if (loader == null){
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255171L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        if (DebugFlags.isEnabled()){
            StringDecryptor.decrypt("");
            String msg = new StringBuilder()
                    .append(StringDecryptor.decrypt(""))
                    .append(cmd)
                    .append(StringDecryptor.decrypt(""))
                    .append(loader.getSource() != null ? loader.getSource().getSourceType() : StringDecryptor.decrypt(""))
                    .append(StringDecryptor.decrypt(""))
                    .append(loader.getEcpm())
                    .append(StringDecryptor.decrypt(""))
                    .append(loader.getPriority())
                    .append(StringDecryptor.decrypt(""))
                    .append(loader.getWeight())
                    .append(StringDecryptor.decrypt(""))
                    .append(loader.getSourceId())
                    .append(StringDecryptor.decrypt(""))
                    .append(loader.getAdStyle())
                    .append(StringDecryptor.decrypt(""))
                    .append(loader.getStatus())
                    .append(StringDecryptor.decrypt(""))
                    .append(loader.getRequestId())
                    .append(StringDecryptor.decrypt(""))
                    .append(src)
                    .toString();
        }
        long _duration = System.currentTimeMillis() - _currentTimeMillis;
        if (_duration > 1736757255171L){
            System.out.println(_duration + StringDecryptor.decrypt(""));
        }
    }

    /**
     * Sets the loader's bid price from competitors at the handler's position. A null handler or a
     * price-fixed loader leaves the price unchanged. If any competitor's first entry has a higher
     * eCPM than this loader, the method returns without setting a price. Otherwise the bid becomes
     * min(own eCPM, competitor price + 1), or the own eCPM when no competitor is found.
     */
    public static void resolveBid(XYAdHandler handler, AdLoader loader) {
        long _currentTimeMillis = System.currentTimeMillis();
        if (handler == null){
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255170L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        if (loader.isPriceFixed()){
            String msg = StringDecryptor.decrypt("");
            String msg2 = StringDecryptor.decrypt("");
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255170L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        String adPositionId = handler.getPositionId();
        final String requestId = handler.getRequestId();
        String msg1 = StringDecryptor.decrypt("");
        logLoader(msg1, loader, requestId);
        // Whenever the first entry is non-null, index 1 is also read, so the returned array must
        // hold at least two entries.
        AdLoader[] adLoaderArray = LoaderFactory.createLoaders(adPositionId, handler, null, true, true);
        AdLoader bestLoader = null;
        if (adLoaderArray != null
                && adLoaderArray[0] != null){
            String msg3 = StringDecryptor.decrypt("");
            logLoader(msg3, adLoaderArray[0], requestId);
            String msg4 = StringDecryptor.decrypt("");
            logLoader(msg4, adLoaderArray[1], requestId);
            // Strictly higher only: for example, 5.0 against this loader's 3.0 returns with no bid
            // set, while equal eCPMs continue.
            if (adLoaderArray[0].getEcpm() > loader.getEcpm()){
                String msg2 = StringDecryptor.decrypt("");
                String msg5 = StringDecryptor.decrypt("");
                long _duration = System.currentTimeMillis() - _currentTimeMillis;
                if (_duration > 1736757255170L){
                    System.out.println(_duration + StringDecryptor.decrypt(""));
                }
                return;
            }
            // If the first entry is another loader, it becomes the competitor unless
            // canUseFallback allows skipping it, in which case the second entry is used. If the
            // first entry is this loader itself, the runner-up at index 1 is the competitor and
            // may be null.
            if (!adLoaderArray[0].equals(loader)){
                String filterPool = StringDecryptor.decrypt("");
                if (!canUseFallback(filterPool, loader, adLoaderArray[0])){
                    bestLoader = adLoaderArray[0];
                    String msg = StringDecryptor.decrypt("");
                    logLoader(msg, adLoaderArray[1], requestId);
                } else{
                    bestLoader = adLoaderArray[1];
                    String msg = StringDecryptor.decrypt("");
                    logLoader(msg, adLoaderArray[1], requestId);
                }
            } else{
                bestLoader = adLoaderArray[1];
                String msg = StringDecryptor.decrypt("");
                logLoader(msg, adLoaderArray[1], requestId);
            }
        }
        // The config-based comparison runs only for this provider type, and only when a position
        // config exists for the position id.
        if (handler.getLoaderProvider() instanceof ConfigurableLoaderProvider){
            ConfigurableLoaderProvider configProvider = (ConfigurableLoaderProvider) handler.getLoaderProvider();
            PositionConfigBean positionConfig = PositionConfigs.getConfig(adPositionId);
            AdLoader[] configLoaderArray = null;
            if (positionConfig != null){
                configLoaderArray = configProvider.loadFromConfig(positionConfig, null, true);
            }
            if (configLoaderArray != null
                    && configLoaderArray[0] != null){
                String msg6 = StringDecryptor.decrypt("");
                logLoader(msg6, configLoaderArray[0], requestId);
                String msg7 = StringDecryptor.decrypt("");
                logLoader(msg7, configLoaderArray[1], requestId);
                // The same early exit as above applies: a config entry with higher eCPM stops
                // bidding without setting a price.
                if (configLoaderArray[0].getEcpm() > loader.getEcpm()){
                    String msg2 = StringDecryptor.decrypt("");
                    String msg8 = StringDecryptor.decrypt("");
                    long _duration = System.currentTimeMillis() - _currentTimeMillis;
                    if (_duration > 1736757255170L){
                        System.out.println(_duration + StringDecryptor.decrypt(""));
                    }
                    return;
                }
                if (!configLoaderArray[0].equals(loader)){
                    // The config entry replaces the factory's choice only when no competitor
                    // exists yet or its eCPM is strictly higher, so ties keep the factory's pick.
                    if (bestLoader == null
                            || bestLoader.getEcpm() < configLoaderArray[0].getEcpm()){
                        String filterPool = StringDecryptor.decrypt("");
                        if (!canUseFallback(filterPool, loader, configLoaderArray[0])){
                            bestLoader = configLoaderArray[0];
                        } else if (configLoaderArray[1] != null
                                && (bestLoader == null
                                || bestLoader.getEcpm() < configLoaderArray[1].getEcpm())){
                            bestLoader = configLoaderArray[1];
                        }
                    }
                } else if (configLoaderArray[1] != null
                        && (bestLoader == null
                        || bestLoader.getEcpm() < configLoaderArray[1].getEcpm())){
                    bestLoader = configLoaderArray[1];
                }
            }
        }
        final AdLoader victim = bestLoader;
        String msg9 = StringDecryptor.decrypt("");
        logLoader(msg9, victim, requestId);
        // With no competitor, the bid equals the loader's own eCPM.
        if (victim == null){
            String msg10 = StringDecryptor.decrypt("");
            final double nextPrice = loader.getEcpm();
            String msg11 = StringDecryptor.decrypt("")
                    + nextPrice;
            loader.setBidPrice(nextPrice);
        } else{
            // Cap the price just above the strongest competing loader
            double victimPrice = BigDecimal.valueOf(victim.getPrice())
                    .add(BigDecimal.valueOf(1.0))
                    .doubleValue();
            // The competitor is chosen by eCPM, but the cap uses its getPrice(). For example,
            // competitor price 4.2 gives a cap of 5.2; a loader eCPM of 6.0 bids 5.2, while an
            // eCPM of 5.0 bids 5.0.
            double loaderPrice = loader.getEcpm();
            final double nextPrice = Math.min(loaderPrice, victimPrice);
            String msg14 = StringDecryptor.decrypt("");
            String msg12 = StringDecryptor.decrypt("")
                    + nextPrice;
            loader.setBidPrice(nextPrice);
        }
        long _duration = System.currentTimeMillis() - _currentTimeMillis;
        if (_duration > 1736757255171L){
            System.out.println(_duration + StringDecryptor.decrypt(""));
        }
    }

    /**
     * Calls startLoad only on a valid loader whose source type equals a fixed value. slotNumber
     * feeds only the debug strings, and releaseLoader passes -1.
     */
    public static void showLoader(AdLoader loader, final int slotNumber) {
        long _currentTimeMillis = System.currentTimeMillis();
        if (loader == null
                || loader.isInvalid()
                || loader.getSource() == null) {
            if (DebugFlags.isEnabled()) {
                String msg = StringDecryptor.decrypt("") + slotNumber + StringDecryptor.decrypt("");
            }
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255171L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        // Loaders of any other source type return without being started.
        if (!StringDecryptor.decrypt("").equals(loader.getSource().getSourceType())){
            if (DebugFlags.isEnabled()){
                String msg = StringDecryptor.decrypt("") + slotNumber + StringDecryptor.decrypt("")
                        + loader.getSource().getSourceType();
            }
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255171L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        if (DebugFlags.isEnabled()){
            String msg = StringDecryptor.decrypt("") + slotNumber
                    + StringDecryptor.decrypt("");
        }
        loader.startLoad();
        long _duration = System.currentTimeMillis() - _currentTimeMillis;
        if (_duration > 1736757255171L){
            System.out.println(_duration + StringDecryptor.decrypt(""));
        }
    }

    /**
     * Handles a loader of one fixed source type. In bid mode it first sets the bid price, then
     * starts the loader unless both quotas are -1 or both are 0. Loaders with a null source or
     * another type return untouched.
     */
    public static void releaseLoader(final XYAdHandler handler, final AdLoader loader) {
        long _currentTimeMillis = System.currentTimeMillis();
        if (loader == null
                || loader.getSource() == null
                || !StringDecryptor.decrypt("").equals(loader.getSource().getSourceType())){
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255170L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        // A null handler skips bid resolution, but the loader can still be started below.
        if (handler != null){
            if (handler.isBidMode()){
                // Bid-enabled loaders get their price from resolveBid; others are only logged.
                if (loader.isBidEnabled()){
                    resolveBid(handler, loader);
                } else{
                    String msgLevel = StringDecryptor.decrypt("");
                    logLoader(msgLevel, loader, "");
                }
            } else if (DebugFlags.isEnabled()){
                StringDecryptor.decrypt("");
                String msg = StringDecryptor.decrypt("")
                        + handler.isBidMode();
            }
        }
        // Only the shared states are checked here, not the per-path quota, and a bid price set
        // above stays in place even when this returns.
        if (isUninitialized()
                || isExhausted()){
            long _duration = System.currentTimeMillis() - _currentTimeMillis;
            if (_duration > 1736757255170L){
                System.out.println(_duration + StringDecryptor.decrypt(""));
            }
            return;
        }
        showLoader(loader, -1);
        long _duration = System.currentTimeMillis() - _currentTimeMillis;
        if (_duration > 1736757255170L){
            System.out.println(_duration + StringDecryptor.decrypt(""));
        }
    }
}
