package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class DistributorInfoBean {
    @SerializedName("discount")
    private int discount;
    @SerializedName("userInfo")
    private UserInfoBean userInfo;
    @SerializedName("feeList")
    private FeeListBean feeList;

    public int getDiscount() {
        return discount;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public FeeListBean getFeeList() {
        return feeList;
    }

    public static class UserInfoBean {
        @SerializedName("jkx_usermoney")
        private String jkx_usermoney;

        public String getJkx_usermoney() {
            return jkx_usermoney;
        }
    }

    public static class FeeListBean {
        @SerializedName("1")
        private _$1Bean _$1;
        @SerializedName("2")
        private _$2Bean _$2;
        @SerializedName("3")
        private _$3Bean _$3;
        @SerializedName("4")
        private _$4Bean _$4;

        public _$1Bean get_$1() {
            return _$1;
        }

        public _$2Bean get_$2() {
            return _$2;
        }

        public _$3Bean get_$3() {
            return _$3;
        }

        public _$4Bean get_$4() {
            return _$4;
        }

        public static class _$1Bean {
            @SerializedName("fee")
            private String fee;

            public String getFee() {
                return fee;
            }
        }

        public static class _$2Bean {
            @SerializedName("fee")
            private String fee;

            public String getFee() {
                return fee;
            }
        }

        public static class _$3Bean {
            @SerializedName("fee")
            private String fee;

            public String getFee() {
                return fee;
            }
        }

        public static class _$4Bean {
            @SerializedName("fee")
            private String fee;

            public String getFee() {
                return fee;
            }
        }
    }
}
