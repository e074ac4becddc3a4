package com.xp.im.base;

import com.xp.im.exception.ImRuntimeException;
import com.xp.im.http.NetCallback;
import com.xp.im.model.event.EventCommon;
import com.xp.im.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Base of the *ApiMethods classes: runs a request on the io scheduler, hands its result to the
 * callback on the main thread, and shows errors (and, if asked, the loading dialog) on the view.
 */
public class BaseMethods {

    /**
     * Unwraps a BaseResponse to its data. A code other than 0 becomes an error carrying msg.
     */
    public static class HttpResultFunc<T> implements Func1<BaseResponse<T>, T> {
        @Override
        public T call(BaseResponse<T> response) {
            if (response == null) {
                throw new ImRuntimeException("empty response");
            }
            if (response.getCode() != 0) {
                postPayPasswordError(response);
                throw new ImRuntimeException(response.getMsg() != null ? response.getMsg() : "error " + response.getCode());
            }
            return response.getData();
        }
    }

    /** The backend's code for a wrong pay password. */
    public static final int PAY_PASSWORD_ERROR = 10021;

    /**
     * A wrong pay password makes the paying screen (the request's view) show its retry / reset
     * dialog (event 167). A request with no view hands the answer to its callback instead.
     */
    static boolean postPayPasswordError(Object response) {
        if (response instanceof BaseResponse && ((BaseResponse) response).getCode() == PAY_PASSWORD_ERROR) {
            EventBus.getDefault().post(new EventCommon(EventCommon.EventPayPasswdError));
            return true;
        }
        return false;
    }

    public <T> void toSubscribe(Observable<T> observable, Action1<? super T> callback) {
        toSubscribe(observable, null, false, callback);
    }

    public <T> void toSubscribe(Observable<T> observable, BaseView view, Action1<? super T> callback) {
        toSubscribe(observable, view, true, callback);
    }

    /**
     * @param showLoading whether the view's loading dialog is shown while the request runs
     */
    public <T> void toSubscribe(Observable<T> observable, final BaseView view, final boolean showLoading,
                                final Action1<? super T> callback) {
        if (view != null && showLoading) {
            view.showProgress();
        }
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        if (view != null && showLoading) {
                            view.hideProgress();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.logError("request error: " + e);
                        if (view != null && showLoading) {
                            view.hideProgress();
                        }
                        if (callback instanceof NetCallback) {
                            ((NetCallback<?>) callback).onError(e);
                        } else if (view != null) {
                            view.showToastForError(e.getMessage() != null ? e.getMessage() : e.toString());
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        if (callback != null && (view == null || !postPayPasswordError(t))) {
                            callback.call(t);
                        }
                    }
                });
    }
}
