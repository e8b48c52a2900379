/*
 * Wraps the chosen game in a public field that the constructor sets directly, without checking for
 * null.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;
import com.callenix.zuhaowan.bean.GameBean;

/**
 * desc : 选中的游戏发生改变
 */
public class GameSelectEvent implements BaseEvent {
    public GameBean game;

    public GameSelectEvent(GameBean game) {
        this.game = game;
    }

}
