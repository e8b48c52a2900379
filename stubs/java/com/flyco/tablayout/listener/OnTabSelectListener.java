// Stand-in for FlycoTabLayout (com.flyco.tablayout), not served by any registry: only the members
// the app calls.
package com.flyco.tablayout.listener;

/**
 * Told when the user taps a tab: onTabSelect for a tab that was not selected, onTabReselect for
 * the selected one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
