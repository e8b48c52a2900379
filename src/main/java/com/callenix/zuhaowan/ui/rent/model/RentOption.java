/*
 * Holds an option's title, subtitle, value and position; the fields are public and mutable.
 */
package com.callenix.zuhaowan.ui.rent.model;

public class RentOption {

    public String title;

    public String subtitle;

    public String value;

    public int position;

    /**
     * Starts at -1, below every valid list index, while position defaults to 0.
     */
    public int selectedIndex = -1;
}
