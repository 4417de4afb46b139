/*
 * main runs five demonstrations in turn against shared static state. It builds an AnalyticsConfig
 * and starts slot loaders through loadAds with both counters at 2. It prices a bidder with
 * releaseLoader against a position and its configured pool, reads a ConstructorToken for an inner
 * class, and resolves a LazyClassDescriptor to the ClassDescriptor it wraps.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import unnamed.ExecutableToken.ConstructorToken;

/**
 * Calls each job's entry once, on input of its own, and prints what came back.
 */
public class Example {

    /**
     * Inner is non-static, so its constructor takes the enclosing Example as a hidden first
     * parameter; ConstructorToken reports this as an outer instance.
     */
    class Inner {
        Inner(String name) {
        }
    }

    private static AdLoader loader(double ecpm, double price) {
        AdLoader loader = new AdLoader();
        loader.source = new AdLoader.Source(StringDecryptor.decrypt(""));
        loader.ecpm = ecpm;
        loader.price = price;
        loader.bidEnabled = true;
        return loader;
    }

    public static void main(String[] args) throws Exception {
        AnalyticsConfig config = new AnalyticsConfig.Builder().withAppId("demo-app").withTimeout(30).build();
        System.out.println("AnalyticsConfig: appId=" + config.getAppId() + " secret=" + config.getSecret()
                + " timeout=" + config.timeout + " retryCount=" + config.getRetryCount());

        // Three slots compete for a primary count of 2, and the printout shows how often each
        // loader started.
        AdLoaderScheduler.primaryRemaining.set(2);
        AdLoaderScheduler.secondaryRemaining.set(2);
        Set<LoaderSlot> slots = new LinkedHashSet<>();
        for (int i = 0; i < 3; i++) {
            LoaderSlot slot = new LoaderSlot();
            slot.loader = loader(i, i);
            slots.add(slot);
        }
        AdLoaderScheduler.loadAds(slots, true);
        for (LoaderSlot slot : slots) {
            System.out.println("loadAds: loader with ecpm " + slot.loader.getEcpm() + " started " + slot.loader.loadCount + " time(s)");
        }

        ConfigurableLoaderProvider provider = new ConfigurableLoaderProvider();
        provider.storeLoader("position", loader(6, 7));
        provider.storeLoader("pool", loader(8, 8.5));
        // The bidder faces the same competitors as the scheduler test's pricing case, price 7 at
        // the position and 8.5 in the pool, where the expected bid is 9.5.
        PositionConfigs.register("position", new PositionConfigBean("pool"));
        AdLoader bidder = loader(10, 10);
        AdLoaderScheduler.releaseLoader(new XYAdHandler("position", "request", true, provider), bidder);
        System.out.println("releaseLoader: bid price " + bidder.bidPrice + ", started " + bidder.loadCount + " time(s)");

        // Inner declares a single constructor, so index 0 selects it.
        ConstructorToken<Inner> token = new ConstructorToken<>(Inner.class.getDeclaredConstructors()[0]);
        // getExplicitParameterTypes leaves out the hidden Example parameter, so only String is
        // listed.
        System.out.println("ConstructorToken: declaring class " + token.getDeclaringClass().getSimpleName()
                + ", outer instance " + token.hasOuterInstance()
                + ", explicit parameters " + Arrays.toString(token.getExplicitParameterTypes()));

        ClassDescriptor real = new ClassDescriptor(new AnnotationSet() { }, MemberScope.Empty.INSTANCE, false,
                Collections.<TypeParameterDescriptor>emptyList(), new TypeConstructor() { });
        // The anonymous subclass supplies only getDelegate; getUnderlyingClass follows it to real,
        // which the printed comparison shows.
        LazyClassDescriptor lazy = new LazyClassDescriptor() {
            @Override
            public BaseDescriptor getDelegate() {
                return real;
            }
        };
        System.out.println("LazyClassDescriptor: underlying class is the real one: " + (lazy.getUnderlyingClass() == real));
    }
}
