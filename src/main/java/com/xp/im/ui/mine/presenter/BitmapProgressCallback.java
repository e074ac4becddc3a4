/*
 * Wraps another bitmap callback: it hides the phoneView progress indicator, then forwards the same
 * bitmap to next.
 */
package com.xp.im.ui.mine.presenter;

import android.graphics.Bitmap;

import rx.functions.Action1;

class BitmapProgressCallback implements Action1 {
    final MinePresenter presenter;
    final Action1 next;

    BitmapProgressCallback(MinePresenter presenter, Action1 next) {
        this.presenter = presenter;
        this.next = next;
    }

    @Override
    public void call(Object data) {
        onLoaded((Bitmap) data);
    }

    public void onLoaded(Bitmap bitmap) {
        // Hiding comes first, so progress clears even if next throws.
        presenter.phoneView.hideProgress();
        next.call(bitmap);
    }
}
