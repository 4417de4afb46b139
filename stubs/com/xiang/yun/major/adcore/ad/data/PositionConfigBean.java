/*
 * Stand-in for the ad SDK's position config, which can't be had here: not the SDK, only the key
 * of the loader pool that the config names, given by the caller.
 */
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {
    private final String poolKey;

    public PositionConfigBean(String poolKey) {
        this.poolKey = poolKey;
    }

    public String getPoolKey() {
        return poolKey;
    }
}
