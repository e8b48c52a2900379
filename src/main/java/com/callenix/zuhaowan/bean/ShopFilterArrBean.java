/*
 * Holds filter choices parsed from JSON: three lists of name/value terms and one list of games.
 * Each item carries a mutable select flag that the JSON may supply or that callers flip, and it
 * defaults to false. The class also implements BaseEvent, so a whole parsed set can be passed
 * wherever that event type is accepted.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;
import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopFilterArrBean extends BaseBean implements BaseEvent{

    @SerializedName("tsfw")
    public List<TermBean> tsfwBeanList;
    @SerializedName("zhzt")
    public List<TermBean> zhztBeanList;
    @SerializedName("price")
    public List<TermBean> priceBeanList;
    @SerializedName("game_list")
    public List<GameBean> gameBeanList;

    /**
     * Non-static inner class, so each instance is tied to an enclosing ShopFilterArrBean. getVal
     * returns the value paired with the shown name, and both are null when their keys are missing.
     */
    public class TermBean extends BaseBean{
        private String name;
        private String val;
        private boolean select;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public boolean isSelect() {
            return select;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    /**
     * Same shape as TermBean, but keyed by game_id and game_name instead of name and val; select
     * starts false.
     */
    public class GameBean extends BaseBean{

        private String game_id;
        private String game_name;
        private boolean select;

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
