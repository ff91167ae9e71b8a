/*
 * Stand-in for MagicIndicator ...commonnavigator.model.PositionData: one tab's bounds in the strip.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
}
