// Stand-in for android-wheel (kankan.wheel.widget.adapters): what a WheelView asks of its adapter,
// the number of items and the view that shows one of them.
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lacks the library's getEmptyItem and data set observer methods.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
