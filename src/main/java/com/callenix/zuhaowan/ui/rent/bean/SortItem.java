/*
 * A flat right-list row whose viewType picks the title or the detail layout.
 */
package com.callenix.zuhaowan.ui.rent.bean;

public class SortItem {
    public String name;
    public String id;
    public int viewType;
    public int position = -1;
    public String imgurl;
}
