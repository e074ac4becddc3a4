/*
 * Fetches an image over HTTP when an Observable built from it is subscribed, decodes the body into
 * a Bitmap and emits it to the subscriber. The request URL is AppConstants.URL_FIND_IMAGE_CODE
 * with the constructor's url appended. The client uses MainActivity's cookie handler, so cookies
 * stored by earlier requests go with it.
 */
package com.xp.im.ui.mine.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.xp.im.AppConstants;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.LogUtils;

import java.io.InputStream;

import rx.Observable;
import rx.Subscriber;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class CodeImageLoader implements Observable.OnSubscribe {
    final MinePresenter presenter;
    final String url;

    CodeImageLoader(MinePresenter presenter, String url) {

        this.presenter = presenter;
        this.url = url;
    }

    @Override
    public void call(Object o) {
        loadImage((Subscriber<? super Bitmap>) o);
    }

    public void loadImage(Subscriber<? super Bitmap> subscriber) {
        // A new client is built for each subscription, and execute() below blocks the thread that
        // subscribes.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new JavaNetCookieJar(MainActivity.cookieHandler)).build();
        Request request = new Request.Builder().url(AppConstants.URL_FIND_IMAGE_CODE + url).build();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            InputStream is = response.body().byteStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // decodeStream returns null for data it cannot decode, so the subscriber may receive a
            // null Bitmap.
            subscriber.onNext(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("MinePresenter getCodeImage error: " + e);
            subscriber.onError(e);
        } finally {
            // Closing the body releases the connection on both the success and the error path.
            if (response != null) {
                response.body().close();
            }
        }
    }
}
