/*
 * Stand-in for MagicIndicator net.lucode.hackware.magicindicator.abs.IPagerNavigator: what a
 * MagicIndicator hands its page events to.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
