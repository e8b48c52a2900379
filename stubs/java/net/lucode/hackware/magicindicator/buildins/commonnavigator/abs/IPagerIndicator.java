// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by any registry:
// only the members the app calls. The mark under the titles of a CommonNavigator; it must be a View.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of every title, in the navigator's scrolling content. */
    void onPositionDataProvide(List<Rect> dataList);
}
