// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry:
// only the members the app calls. A title of a CommonNavigator; it must be a View.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** While paging away from this title: 0 = fully on it, 1 = fully on the next one. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** While paging toward this title: 0 = fully on the previous one, 1 = fully on this one. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
