package com.xp.im.ui.main.presenter;

import android.content.Context;

import com.xp.im.http.apiMethods.MainApiMethods;
import com.xp.im.model.bean.GameRedBean;

import rx.functions.Action1;

/**
 * Loads the red-packet game rooms of one type, page by page, for {@link GameRedContract.View}.
 */
public class GameRedPresenter {
    final GameRedContract.View view;
    final Context context;

    public GameRedPresenter(GameRedContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Requests page {@code page} (from 1) of {@code pageSize} rooms of game type {@code type}.
     */
    public void getRedList(String type, String pageSize, int page) {
        MainApiMethods.getInstance().getRedPackRoomList(type, pageSize, String.valueOf(page), view,
                new Action1<GameRedBean>() {
                    @Override
                    public void call(GameRedBean bean) {
                        view.onRedListLoaded(bean == null ? null : bean.getMucRooms());
                    }
                });
    }
}
