/*
 * Holds a process-wide debug switch; it is volatile, so other threads see writes.
 */
package unnamed;

public final class DebugFlags {
    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
