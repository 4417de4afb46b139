/*
 * Stand-in for the ad SDK's loader, which can't be had here: not the SDK, only the members that
 * the project calls. Its values come from the caller; startLoad and setBidPrice leave a state that
 * the caller can read.
 */
package com.xiang.yun.major.adcore.ad.loader;

public class AdLoader {
    public Source source;
    public boolean invalid;
    public boolean priceFixed;
    public boolean bidEnabled;
    public double ecpm;
    public double price;
    public int priority;
    public int weight;
    public String sourceId;
    public int adStyle;
    public int status;
    public String requestId;

    /** Set by setBidPrice; null until a price is set. */
    public Double bidPrice;
    /** How many times startLoad was called. */
    public int loadCount;

    public static class Source {
        private final String sourceType;

        public Source(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSourceType() {
            return sourceType;
        }
    }

    public Source getSource() {
        return source;
    }

    public boolean isInvalid() {
        return invalid;
    }

    public boolean isPriceFixed() {
        return priceFixed;
    }

    public boolean isBidEnabled() {
        return bidEnabled;
    }

    public double getEcpm() {
        return ecpm;
    }

    public double getPrice() {
        return price;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public String getSourceId() {
        return sourceId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getStatus() {
        return status;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void startLoad() {
        loadCount++;
    }
}
