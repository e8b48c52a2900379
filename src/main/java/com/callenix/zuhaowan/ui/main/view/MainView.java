/*
 * Callbacks a main screen implements to switch among its five tabs.
 */
package com.callenix.zuhaowan.ui.main.view;

public interface MainView {

    /**
     * 选项卡切换
     */
    void switch2Home();

    void switch2Rent();

    void switch2Buy();

    void switch2Mine();
    void switch2Publish();
}
