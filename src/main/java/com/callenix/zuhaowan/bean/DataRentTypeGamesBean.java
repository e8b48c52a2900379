/*
 * Holds two lists of games for rent types from one response: a hot selection and the full list,
 * both typed as RentTypeGameBean. In the sample kept in the field comment, hot entries carry only
 * game_id and game_name. List entries also carry a game_zone array, which can be empty, as for
 * game 92. The fields have no SerializedName annotations, so under name-based matching the JSON
 * keys must be exactly hot and list. Either list is null when its key is missing.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

import java.util.List;

public class DataRentTypeGamesBean extends BaseBean {
    /**
     * hot : [{"game_id":"277","game_name":"梦想国度"},{"game_id":"263","game_name":"dota2"},{"game_id":"268","game_name":"幽灵行动：荒野"},{"game_id":"195","game_name":"英雄联盟"}]
     * list : [{"game_id":"282","game_name":"fifa18","game_zone":[{"game_zone_id":"539","game_zone_name":"国服"},{"game_zone_id":"537","game_zone_name":"PS4区"},{"game_zone_id":"538","game_zone_name":"XBOX区"}]},{"game_id":"281","game_name":"梦幻西游网络版","game_zone":[{"game_zone_id":"534","game_zone_name":"乱点，共三区"},{"game_zone_id":"532","game_zone_name":"Android区"},{"game_zone_id":"531","game_zone_name":"IOS区"},{"game_zone_id":"533","game_zone_name":"梦幻西游手游"}]},{"game_id":"277","game_name":"梦想国度","game_zone":[{"game_zone_id":"288","game_zone_name":"无此分区"}]},{"game_id":"270","game_name":"我的世界全攻略","game_zone":[{"game_zone_id":"415","game_zone_name":"电信1区"},{"game_zone_id":"307","game_zone_name":"重庆1区"},{"game_zone_id":"308","game_zone_name":"重庆2区"}]},{"game_id":"268","game_name":"幽灵行动：荒野","game_zone":[{"game_zone_id":"273","game_zone_name":"国服"}]},{"game_id":"263","game_name":"dota2","game_zone":[{"game_zone_id":"266","game_zone_name":"国服"}]},{"game_id":"262","game_name":"枪神纪","game_zone":[{"game_zone_id":"265","game_zone_name":"李云龙"},{"game_zone_id":"264","game_zone_name":"虎哥"}]},{"game_id":"260","game_name":"第五人格","game_zone":[{"game_zone_id":"261","game_zone_name":"苹果2"},{"game_zone_id":"259","game_zone_name":"苹果1"}]},{"game_id":"208","game_name":"守望先锋","game_zone":[{"game_zone_id":"275","game_zone_name":"亚洲2"},{"game_zone_id":"277","game_zone_name":"国服1"},{"game_zone_id":"286","game_zone_name":"国服"}]},{"game_id":"200","game_name":"战地1","game_zone":[{"game_zone_id":"553","game_zone_name":"PS4区"},{"game_zone_id":"554","game_zone_name":"XBOX区"},{"game_zone_id":"262","game_zone_name":"电脑区"}]},{"game_id":"195","game_name":"英雄联盟","game_zone":[{"game_zone_id":"198","game_zone_name":"艾欧尼亚"},{"game_zone_id":"205","game_zone_name":"德玛西亚"},{"game_zone_id":"201","game_zone_name":"诺克萨斯"}]},{"game_id":"189","game_name":"三国群英传-霸王之业","game_zone":[{"game_zone_id":"197","game_zone_name":"Android区"}]},{"game_id":"129","game_name":"炉石传说","game_zone":[{"game_zone_id":"139","game_zone_name":"IOS区"},{"game_zone_id":"136","game_zone_name":"电脑区"}]},{"game_id":"104","game_name":"梦幻西游电脑","game_zone":[{"game_zone_id":"132","game_zone_name":"一区"},{"game_zone_id":"226","game_zone_name":"三区"},{"game_zone_id":"225","game_zone_name":"二区"}]},{"game_id":"101","game_name":"问道-墨雨云烟手游","game_zone":[{"game_zone_id":"518","game_zone_name":"IOS"},{"game_zone_id":"517","game_zone_name":"Android"}]},{"game_id":"92","game_name":"魂斗罗归来","game_zone":[]},{"game_id":"80","game_name":"魔兽世界","game_zone":[{"game_zone_id":"124","game_zone_name":"征服"}]},{"game_id":"34","game_name":"坦克世界","game_zone":[{"game_zone_id":"121","game_zone_name":"男"},{"game_zone_id":"120","game_zone_name":"女"},{"game_zone_id":"432","game_zone_name":"无角色要求"}]}]
     */
    private List<RentTypeGameBean> hot;
    /**
     * The full list. In the sample every hot game id (277, 263, 268, 195) also appears here, so
     * the two lists overlap rather than partition the games.
     */
    private List<RentTypeGameBean> list;

    /**
     * Returns the stored list itself, so a caller that changes it also changes this bean's
     * contents.
     */
    public List<RentTypeGameBean> getHot() {
        return hot;
    }

    public void setHot(List<RentTypeGameBean> hot) {
        this.hot = hot;
    }

    /**
     * Returns the stored list itself, not a copy, and may be null when no list key was present.
     */
    public List<RentTypeGameBean> getList() {
        return list;
    }

    public void setList(List<RentTypeGameBean> list) {
        this.list = list;
    }

}
