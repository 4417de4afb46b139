/*
 * Checks that AnalyticsConfig.Builder carries its settings into the built config. It also checks
 * that building sets the process-wide DebugFlags and LogSwitch switches.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnalyticsConfigTest {

    @Test
    public void buildCopiesTheBuilderAndFallsBackToTheAppIdForAnEmptySecret() {
        AnalyticsConfig config = new AnalyticsConfig.Builder()
                .withAppId("app-1")
                .withApiUrl("space")
                .withDeviceKey("device")
                .withTimeout(30)
                .withEncrypt(true)
                .build();

        assertEquals("app-1", config.getAppId());
        assertEquals("space", config.nameSpace);
        assertEquals("device", config.getDeviceKey());
        assertEquals(30, config.timeout);
        // Neither the retry count nor the secret was given. The expectations are a retry count of
        // 1 and a secret that falls back to the app id.
        assertEquals(1, config.getRetryCount());
        assertEquals("app-1", config.getSecret());
        // With debug mode and logging unset, build is expected to leave debug off and logging on;
        // the second build below turns both the other way.
        assertFalse(DebugFlags.isEnabled());
        assertTrue(LogSwitch.enabled);

        assertEquals("key", new AnalyticsConfig.Builder().withAppId("app-1").withSecret("key")
                .withEnableLog(false).withDebugMode(true).build().getSecret());
        assertTrue(DebugFlags.isEnabled());
        assertFalse(LogSwitch.enabled);
    }
}
