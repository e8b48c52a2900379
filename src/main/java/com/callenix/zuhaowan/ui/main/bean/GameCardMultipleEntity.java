/*
 * List item for a list with several card types: getItemType tells the adapter which card to build,
 * CARD_NORMAL or CARD_VIDEO. Each constructor fills only one of the two beans and leaves the other
 * null. Neither constructor checks that the given type matches the bean.
 */
package com.callenix.zuhaowan.ui.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.zuhaowan.base.BaseBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.VideoZoneListBean;
import com.meituan.robust.ChangeQuickRedirect;

public class GameCardMultipleEntity extends BaseBean implements MultiItemEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CARD_NORMAL = 1;
    public static final int CARD_VIDEO = 2;

    /**
     * Set only by the constructors, so readers should use the getter that matches it, because the
     * other bean is null.
     */
    private int itemType;
    private RentListBean normalBean;
    private VideoZoneListBean videoZoneListBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public RentListBean getNormalBean() {
        return normalBean;
    }

    public GameCardMultipleEntity(int itemType, RentListBean normalBean) {
        this.normalBean = normalBean;
        this.itemType = itemType;
    }

    public VideoZoneListBean getVideoZoneListBean() {
        return videoZoneListBean;
    }

    public GameCardMultipleEntity(int itemType, VideoZoneListBean videoZoneListBean) {
        this.videoZoneListBean = videoZoneListBean;
        this.itemType = itemType;
    }
}
