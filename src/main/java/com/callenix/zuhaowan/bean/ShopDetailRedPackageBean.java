/*
 * Holds the list found under the key data, with each RedRackageBean entry's fields bound under
 * their own names.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopDetailRedPackageBean extends BaseBean {

    @SerializedName("data")
    public List<RedRackageBean> datas;

    public class RedRackageBean extends BaseBean{
        public String shop_uid;
        public int type;
        public int limit;
        public int day;
        public double money;
        public String id;
        /**
         * A boolean, so its JSON value must be true or false; it reads false when absent.
         */
        public boolean received;
    }

}
