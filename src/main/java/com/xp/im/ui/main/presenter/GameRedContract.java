package com.xp.im.ui.main.presenter;

import com.xp.im.base.BaseView;
import com.xp.im.model.bean.GameRedBean;

import java.util.List;

/**
 * Red-packet game room list: one page of rooms of a game type.
 */
public class GameRedContract {

    public interface View extends BaseView {
        /**
         * Rooms of the requested page; null when the response carried no room list.
         */
        void onRedListLoaded(List<GameRedBean.RedDetailBean> list);
    }
}
