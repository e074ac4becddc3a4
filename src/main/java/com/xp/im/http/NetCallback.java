package com.xp.im.http;

import com.xp.im.base.BaseView;

import rx.functions.Action1;

/**
 * Request callback with a success and an error branch. BaseMethods.toSubscribe hands errors to
 * onError instead of the view; by default onError shows the message on the view.
 */
public abstract class NetCallback<T> implements Action1<T> {
    protected final BaseView view;

    public NetCallback(BaseView view) {
        this.view = view;
    }

    @Override
    public void call(T result) {
        onSuccess(result);
    }

    public abstract void onSuccess(T result);

    public void onError(Throwable error) {
        if (view != null) {
            view.showToastForError(error.getMessage() != null ? error.getMessage() : error.toString());
        }
    }
}
