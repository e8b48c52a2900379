/*
 * Holds a named, described group of items with an expanded flag. Its fields are public and
 * mutable: unset fields stay null, or false for expanded.
 */
package com.callenix.zuhaowan.ui.rent.model;

import java.util.List;

public class RentGroup {

    public boolean expanded;

    public String description;

    public String name;

    public List<RentGroupItem> items;

    public static class RentGroupItem {

        public String itemId;

        public String itemValue;

        public String itemName;
    }

}
