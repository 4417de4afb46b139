/*
 * Registers and unregisters non-null Recipient callbacks, one per call.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ItemListener {
    void addListener(@NonNull Recipient listener);

    void removeListener(@NonNull Recipient listener);
}
