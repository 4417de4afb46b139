/*
 * Maps position ids to their config in one static HashMap. register replaces any earlier config
 * for the same id, and getConfig returns null for an id that was never registered.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

public final class PositionConfigs {
    private static final Map<String, PositionConfigBean> configs = new HashMap<>();

    public static void register(String positionId, PositionConfigBean config) {
        configs.put(positionId, config);
    }

    public static PositionConfigBean getConfig(String positionId) {
        return configs.get(positionId);
    }
}
