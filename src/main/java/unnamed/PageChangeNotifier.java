/*
 * Installs a listener for page scroll offsets in pixels and the selected view with its position.
 */
package unnamed;

import android.view.View;

public interface PageChangeNotifier {
    void setPageChangeListener(PageChangeListener listener);

    interface PageChangeListener {
        void onPageScrolled(int position, int positionOffsetPixels);

        void onViewSelected(View view, int position);
    }
}
