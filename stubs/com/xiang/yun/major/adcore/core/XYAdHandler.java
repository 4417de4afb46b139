/*
 * Stand-in for the ad SDK's handler of one ad request, which can't be had here: not the SDK, only
 * the members that the project calls, with values from the caller.
 */
package com.xiang.yun.major.adcore.core;

import unnamed.AdLoaderProvider;

public class XYAdHandler {
    private final String positionId;
    private final String requestId;
    private final boolean bidMode;
    private final AdLoaderProvider loaderProvider;

    public XYAdHandler(String positionId, String requestId, boolean bidMode, AdLoaderProvider loaderProvider) {
        this.positionId = positionId;
        this.requestId = requestId;
        this.bidMode = bidMode;
        this.loaderProvider = loaderProvider;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isBidMode() {
        return bidMode;
    }

    public AdLoaderProvider getLoaderProvider() {
        return loaderProvider;
    }
}
