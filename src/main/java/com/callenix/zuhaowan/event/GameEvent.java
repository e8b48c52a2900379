/*
 * Event wrapping one GameBean, passed in the constructor and read through the public gameBean
 * field.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;
import com.callenix.zuhaowan.bean.GameBean;

/**
 * 该界面代表中间开始按钮跳转的gamebean，动态设置图片
 */

public class GameEvent implements BaseEvent {
    public GameEvent(GameBean gameBean) {
        this.gameBean = gameBean;
    }

    public GameBean gameBean;
}
