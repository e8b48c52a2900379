package com.callenix.zuhaowan.ui.circle.bean;

import java.util.List;

/**
 * 选择圈子：按分类的游戏圈、热门游戏、已加入的圈子和推荐的圈子
 */
public class CircleChooseBean {
    private List<CategoryBean> category;
    private List<ListBean> hot;
    private List<ListBean> joined;
    private List<ListBean> recommend;

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<ListBean> getHot() {
        return hot;
    }

    public List<ListBean> getJoined() {
        return joined;
    }

    public List<ListBean> getRecommend() {
        return recommend;
    }

    @Override
    public String toString() {
        return "CircleChooseBean{" +
                "category=" + category +
                ", hot=" + hot +
                ", joined=" + joined +
                ", recommend=" + recommend +
                '}';
    }

    /**
     * 一个游戏分类及其下的圈子
     */
    public static class CategoryBean {
        private String category_name;
        private List<ListBean> list;

        public String getCategory_name() {
            return category_name;
        }

        public List<ListBean> getList() {
            return list;
        }

        @Override
        public String toString() {
            return "CategoryBean{" +
                    "category_name='" + category_name + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

    /**
     * 一个游戏圈
     */
    public static class ListBean {
        private String id;
        private String gname;
        private String pic;

        public String getId() {
            return id;
        }

        public String getGname() {
            return gname;
        }

        public String getPic() {
            return pic;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", gname='" + gname + '\'' +
                    ", pic='" + pic + '\'' +
                    '}';
        }
    }
}
