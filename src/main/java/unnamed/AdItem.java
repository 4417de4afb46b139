/*
 * Ad entry contract exposing its ad type and current availability.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface AdItem extends AdBase {
    @NotNull
    AdType getType();

    boolean isAvailable();

}
