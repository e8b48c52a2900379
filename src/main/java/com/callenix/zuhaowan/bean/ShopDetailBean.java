/*
 * Holds one shop's details as Gson parses them, with its games read from game_list and its
 * listings from hao_list. Each listing is parsed by RentListBean's own mappings, such as its
 * imgurl alternate.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopDetailBean extends BaseBean {

    public String id;
    public String name;
    public boolean isCollection;
    public String logo;
    public int sale_level;
    public double appraise_rate_h;

    public int has_rent_give;
    public String rent_give_remark;
    public int isrz;
    @SerializedName("game_list")
    public List<GameBean> gameList;
    @SerializedName("hao_list")
    public List<RentListBean> rentList;

    public int isShowShopHb;//店铺是否可领取红包
    @SerializedName("shophb_tag")
    public List<String> hbTags;//红包列表

    public class GameBean extends BaseBean{
        public String game_id;
        public String game_name;
        public boolean isSelected;
    }

}
