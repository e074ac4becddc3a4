/*
 * Passes an image captcha bitmap, once loaded, to the presenter's phoneView through showImgCode so
 * the screen can display it.
 */
package com.xp.im.ui.mine.presenter;

import android.graphics.Bitmap;

import rx.functions.Action1;

class BitmapCallback implements Action1 {
    final MinePresenter presenter;

    BitmapCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object data) {
        onLoaded((Bitmap) data);
    }

    public void onLoaded(Bitmap bitmap) {
        presenter.phoneView.showImgCode(bitmap);
    }
}
