// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark drawn under the
// titles; the navigator gives it each title's bounds (left, top, right, bottom in the navigator)
// and the pager's events.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * MagicIndicator passes PositionData here, not Rect.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
