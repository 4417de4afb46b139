/*
 * Holds a process-wide log switch, readable within the package, set through setEnabled.
 */
package unnamed;

public final class LogSwitch {
    static boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
