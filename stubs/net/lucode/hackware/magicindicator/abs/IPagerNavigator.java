// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a MagicIndicator hands the
// pager's page events to.
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's attach, detach and notifyDataSetChanged methods.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
