/*
 * Observable source that downloads a captcha image, blocking the subscribing thread, and emits it
 * as a Bitmap. Each call builds a new OkHttp client whose cookies are read from and saved to a
 * PersistentCookieStore on the presenter's context. The request URL is URL_FIND_IMAGE_CODE
 * followed by the given string. loadCaptchaImage subscribes on the io scheduler, then
 * CaptchaLoadedAction or CaptchaErrorAction handles the result on the main thread.
 */
package com.xp.im.ui.login.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.xp.im.AppConstants;
import com.xp.im.http.PersistentCookieStore;
import com.xp.im.utils.LogUtils;

import rx.Observable;
import rx.Subscriber;

import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class CaptchaLoader implements Observable.OnSubscribe {
    final LoginPresenter presenter;
    final String url;

    CaptchaLoader(LoginPresenter presenter, String url) {
        this.presenter = presenter;
        this.url = url;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void call(Object response) {
        emitCaptcha((Subscriber<? super Bitmap>) response);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public void emitCaptcha(Subscriber<? super Bitmap> subscriber) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new JavaNetCookieJar(new CookieManager(new PersistentCookieStore(presenter.context), CookiePolicy.ACCEPT_ALL)))
                .build();
        Request request = new Request.Builder()
                .url(AppConstants.URL_FIND_IMAGE_CODE + url)
                .build();
        try {
            Response response = client.newCall(request).execute();
            Bitmap bitmap;
            try {
                // decodeStream returns null for bytes it cannot decode, and that null is emitted
                // as is; the finally closes the response even if decoding throws.
                bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            } finally {
                response.close();
            }
            subscriber.onNext(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("MinePresenter getCodeImage error: " + e);
            // Network and decoding failures are logged and then reach CaptchaErrorAction, which
            // hides the progress.
            subscriber.onError(e);
        }
    }
}
