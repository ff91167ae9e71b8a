/*
 * Stand-in for MagicIndicator ...commonnavigator.abs.IPagerTitleView: a tab title told when its tab
 * is selected or deselected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
