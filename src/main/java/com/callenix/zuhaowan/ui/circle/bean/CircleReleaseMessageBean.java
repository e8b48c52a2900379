package com.callenix.zuhaowan.ui.circle.bean;

import java.util.List;

/**
 * 发布帖子前的信息：用户等级对应的固定圈子、上次使用的圈子、可插入广告的货架id及显示广告的条件
 */
public class CircleReleaseMessageBean {
    private UserLevelBean userLevel;
    private LastUseCircleBean lastUseCircle;
    private List<String> allowPublishAdAccount;
    private ShowAdConditionBean showAdCondition;

    public UserLevelBean getUserLevel() {
        return userLevel;
    }

    public LastUseCircleBean getLastUseCircle() {
        return lastUseCircle;
    }

    public List<String> getAllowPublishAdAccount() {
        return allowPublishAdAccount;
    }

    public ShowAdConditionBean getShowAdCondition() {
        return showAdCondition;
    }

    public static class UserLevelBean {
        public int is_level;
        public String qid;
        public String qname;
    }

    public static class LastUseCircleBean {
        private String id;
        private String gname;

        public String getId() {
            return id;
        }

        public String getGname() {
            return gname;
        }
    }

    public static class ShowAdConditionBean {
        private String praise;
        private String comment;

        public String getPraise() {
            return praise;
        }

        public String getComment() {
            return comment;
        }
    }
}
