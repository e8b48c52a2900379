package com.callenix.zuhaowan.ui.home.view;

import com.callenix.zuhaowan.bean.GameBean;
import com.callenix.zuhaowan.bean.IndexPicBean;
import com.callenix.zuhaowan.bean.MoveBean;
import com.callenix.zuhaowan.bean.NoticeBean;

import java.util.List;

/**
 * The old home page as HomePressenter drives it: banners, notices, hot games, videos and the
 * news count.
 */
public interface HomeView {
    void showProgress();

    void hideProgress();

    void loadNoticeData(List<NoticeBean> noticeBeen);

    void loadGameData(List<GameBean> gameBeen);

    void loadMoveData(List<MoveBean> moveBeen);

    void loadNewsData(String strNum);

    void loadIndexPicData(List<IndexPicBean> picBeens);

    void showLoadFailMsg(String msg);
}
