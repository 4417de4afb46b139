/*
 * Tests AdLoaderScheduler's loadAds and releaseLoader against a ConfigurableLoaderProvider, and
 * tests loadAll's ranking. The scheduler keeps static state in primaryRemaining,
 * secondaryRemaining and activeCount, so setUp resets all three before each test. AdLoader records
 * startLoad calls in loadCount and a set bid in bidPrice, and the assertions read these back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoaderSchedulerTest {

    /** The source type that the scheduler names. */
    private static final String NAMED_TYPE = StringDecryptor.decrypt("");

    private ConfigurableLoaderProvider provider;

    @Before
    public void setUp() {
        // Both counters start at 5, enough for each test that sets no counter of its own.
        // activeCount starts null; the fallback test later sets a counter to switch runner-up
        // pricing on.
        AdLoaderScheduler.primaryRemaining.set(5);
        AdLoaderScheduler.secondaryRemaining.set(5);
        AdLoaderScheduler.activeCount = null;
        DebugFlags.setEnabled(true);
        provider = new ConfigurableLoaderProvider();
    }

    private static AdLoader loader(double ecpm, double price) {
        AdLoader loader = new AdLoader();
        loader.source = new AdLoader.Source(NAMED_TYPE);
        loader.ecpm = ecpm;
        loader.price = price;
        // Bid-enabled, so getLoaderCount with isBidQuery true counts these loaders.
        loader.bidEnabled = true;
        return loader;
    }

    private static Set<LoaderSlot> slots(AdLoader... loaders) {
        // LinkedHashSet keeps the slots in the order given. LoaderSlot does not override equals,
        // so every slot stays distinct.
        Set<LoaderSlot> slots = new LinkedHashSet<>();
        for (AdLoader loader : loaders) {
            LoaderSlot slot = new LoaderSlot();
            slot.loader = loader;
            slots.add(slot);
        }
        return slots;
    }

    private XYAdHandler handler(String positionId) {
        return new XYAdHandler(positionId, "request", true, provider);
    }

    @Test
    public void loadAdsStartsOnlyValidLoadersOfTheNamedType() {
        AdLoader invalid = loader(1, 1);
        invalid.invalid = true;
        AdLoader otherType = loader(1, 1);
        otherType.source = new AdLoader.Source(NAMED_TYPE + "other");
        AdLoader first = loader(1, 1);
        AdLoader second = loader(1, 1);

        // The null loader, the invalid one and the one of another source type must all be passed
        // over without failing; only first and second are expected to start.
        AdLoaderScheduler.loadAds(slots(null, invalid, otherType, first, second), false);

        assertEquals(0, invalid.loadCount);
        assertEquals(0, otherType.loadCount);
        assertEquals(1, first.loadCount);
        assertEquals(1, second.loadCount);
    }

    @Test
    public void loadAdsStopsAtTheRemainingCountAndWhenExhausted() {
        AdLoader first = loader(1, 1);
        AdLoader second = loader(1, 1);
        // With one primary start left, only the first of the two loaders is expected to start.
        AdLoaderScheduler.primaryRemaining.set(1);
        AdLoaderScheduler.loadAds(slots(first, second), true);
        assertEquals(1, first.loadCount);
        assertEquals(0, second.loadCount);

        // A secondary counter of 0 is not expected to block a primary call, so second starts now.
        AdLoaderScheduler.secondaryRemaining.set(0);
        AdLoaderScheduler.loadAds(slots(second), true);
        assertEquals(1, second.loadCount);

        // With the primary counter at 0, nothing is expected to start, so second's count stays 1.
        AdLoaderScheduler.primaryRemaining.set(0);
        AdLoaderScheduler.loadAds(slots(second), true);
        assertEquals(1, second.loadCount);
    }

    @Test
    public void releaseLoaderPricesAboveTheStrongestCompetitorOfPositionAndConfig() {
        AdLoader loader = loader(10, 10);
        provider.storeLoader("pos-price", loader);
        provider.storeLoader("pos-price", loader(6, 7));
        provider.storeLoader("pool-price", loader(8, 8.5));
        PositionConfigs.register("pos-price", new PositionConfigBean("pool-price"));

        // The competitors are the other loader at the position (ecpm 6, price 7) and the loader in
        // the config's pool (ecpm 8, price 8.5). The expected 9.5 is one above the strongest
        // competitor's price, 8.5.
        AdLoaderScheduler.releaseLoader(handler("pos-price"), loader);

        assertEquals(9.5, loader.bidPrice, 0);
        assertEquals(1, loader.loadCount);
        // Both loaders at pos-price are expected to remain pooled after pricing.
        assertEquals(2, provider.getLoaderCount("pos-price", true));

        AdLoader alone = loader(4, 4);
        AdLoaderScheduler.releaseLoader(handler("pos-none"), alone);
        // With no competitor at the position or in a config, the expected bid is the loader's own
        // price, 4.
        assertEquals(4, alone.bidPrice, 0);
    }

    @Test
    public void releaseLoaderSetsNoPriceWhenOutbidOrFixedButStillStarts() {
        AdLoader outbid = loader(10, 10);
        provider.storeLoader("pos-outbid", loader(12, 12));
        // The competitor at ecpm 12 beats ecpm 10, so no bid is expected, yet the loader still
        // starts.
        AdLoaderScheduler.releaseLoader(handler("pos-outbid"), outbid);
        assertNull(outbid.bidPrice);
        assertEquals(1, outbid.loadCount);

        AdLoader fixed = loader(10, 10);
        // A fixed price likewise means no bid is set, while the load still goes ahead.
        fixed.priceFixed = true;
        AdLoaderScheduler.releaseLoader(handler("pos-none"), fixed);
        assertNull(fixed.bidPrice);
        assertEquals(1, fixed.loadCount);
    }

    @Test
    public void releaseLoaderPricesAboveTheRunnerUpWhenFallbackIsActive() {
        provider.storeLoader("pos-fallback", loader(8, 8));
        provider.storeLoader("pos-fallback", loader(5, 5));
        AdLoader inactive = loader(10, 10);
        AdLoaderScheduler.releaseLoader(handler("pos-fallback"), inactive);
        // With activeCount null, the best competitor (ecpm and price 8) sets the bid: 8 plus 1
        // gives 9.
        assertEquals(9, inactive.bidPrice, 0);

        AdLoaderScheduler.activeCount = new AtomicInteger(1);
        AdLoader active = loader(10, 10);
        AdLoaderScheduler.releaseLoader(handler("pos-fallback"), active);
        // With activeCount set, the runner-up's price of 5 is used instead, giving 6.
        assertEquals(6, active.bidPrice, 0);

        provider.storeLoader("pool-fallback", loader(9, 9));
        PositionConfigs.register("pos-fallback", new PositionConfigBean("pool-fallback"));
        AdLoader withConfig = loader(10, 10);
        AdLoaderScheduler.releaseLoader(handler("pos-fallback"), withConfig);
        // Adding a config pool loader at 9 is expected to leave the bid at 6.
        assertEquals(6, withConfig.bidPrice, 0);
    }

    @Test
    public void releaseLoaderStartsNothingWhileCountersAreUninitialised() {
        // A count of -1 on both counters is the uninitialised state.
        AdLoaderScheduler.primaryRemaining.set(-1);
        AdLoaderScheduler.secondaryRemaining.set(-1);
        AdLoader loader = loader(10, 10);
        AdLoaderScheduler.releaseLoader(handler("pos-none"), loader);
        // The bid is still expected to be set, at the loader's own price 10 with no competitor,
        // yet the loader is not started.
        assertEquals(10, loader.bidPrice, 0);
        assertEquals(0, loader.loadCount);
    }

    @Test
    public void loadAllRanksByEcpmAndTakesOutUnlessReadOnly() {
        AdLoader low = loader(1, 1);
        AdLoader high = loader(3, 3);
        AdLoader middle = loader(2, 2);
        provider.storeLoader("key", low);
        provider.storeLoader("key", high);
        provider.storeLoader("key", middle);

        // A read-only call leaves the pool intact. The next call removes high and middle, leaving
        // low alone with a null runner-up. Removing low empties the key, so the final call returns
        // null.
        assertEquals(Arrays.asList(high, middle), Arrays.asList(provider.loadAll("key", null, true)));
        assertEquals(Arrays.asList(high, middle), Arrays.asList(provider.loadAll("key", null, false)));
        assertEquals(Arrays.asList(low, null), Arrays.asList(provider.loadAll("key", null, false)));
        assertNull(provider.loadAll("key", null, false));
    }
}
