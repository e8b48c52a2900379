/*
 * A category for the left list, where isSelected drives its highlight and list holds its
 * sub-categories with id, name and image.
 */
package com.callenix.zuhaowan.ui.rent.bean;

import java.util.List;

public class SortBean {

    public boolean isSelected;

    public String bigSortId;
    public String bigSortName;
    public List<ListBean> list;

    public static class ListBean {

        public String smallSortId;
        public String smallSortName;
        public String sortImg;


    }
}
