package com.callenix.zuhaowan.ui.circle.bean;

import java.util.List;

/**
 * 推荐关注的UP主
 */
public class GzUpBean {
    private List<Object> lists;
    private List<SysRecommendUserEntity> sysRecommendUser;

    public List<Object> getLists() {
        return lists;
    }

    public List<SysRecommendUserEntity> getSysRecommendUser() {
        return sysRecommendUser;
    }

    /**
     * ischeck 0: picked to follow, 1: not picked.
     */
    public static class SysRecommendUserEntity {
        private String id;
        private String avatar;
        private String nickname;
        private String personalizedSignature;
        private int ischeck;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPersonalizedSignature() {
            return personalizedSignature;
        }

        public int getIscheck() {
            return ischeck;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }
    }
}
