package com.xp.im.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.xp.im.AppConstants;
import com.xp.im.ui.main.MainActivity;
import com.xp.im.utils.CommonUtils;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services of the backend. A base URL argument that is empty (or not an http
 * URL) means the backend setting AppConstants.HTTP_BASE_URL. Signed calls carry their request time
 * and signature in the "timestamp" and "sign" headers. Cookies go through MainActivity's shared
 * cookie handler, so the session survives between calls and launches.
 */
public class ServiceGenerator {

    private static final int TIMEOUT_SECONDS = 30;

    /** Base URL for a given argument: an http(s) URL stays, anything else is the backend setting. */
    static String baseUrl(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return url.endsWith("/") ? url : url + "/";
        }
        return AppConstants.HTTP_BASE_URL;
    }

    /** The cookie handler shared with MainActivity, created over the persistent store if missing. */
    static synchronized CookieHandler cookieHandler() {
        if (MainActivity.cookieHandler == null) {
            Context context = CommonUtils.getContext();
            MainActivity.cookieHandler = context != null
                    ? new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL)
                    : new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        }
        return MainActivity.cookieHandler;
    }

    /** Reads and writes cookies through the handler in use at the time of each call. */
    static final CookieJar COOKIE_JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            new JavaNetCookieJar(cookieHandler()).saveFromResponse(url, cookies);
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            return new JavaNetCookieJar(cookieHandler()).loadForRequest(url);
        }
    };

    public static OkHttpClient getOkHttpClient(String timestamp) {
        return getOkHttpClient(timestamp, "");
    }

    /** One shared client (connection pool, cookies, upload/download progress) for all calls. */
    private static OkHttpClient baseClient;

    private static synchronized OkHttpClient baseClient() {
        if (baseClient == null) {
            baseClient = ProgressManager.getInstance().with(new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .cookieJar(COOKIE_JAR)).build();
        }
        return baseClient;
    }

    public static OkHttpClient getOkHttpClient(final String timestamp, final String sign) {
        if (TextUtils.isEmpty(timestamp) && TextUtils.isEmpty(sign)) {
            return baseClient();
        }
        return baseClient().newBuilder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                if (!TextUtils.isEmpty(timestamp)) {
                    request.header("timestamp", timestamp);
                }
                if (!TextUtils.isEmpty(sign)) {
                    request.header("sign", sign);
                }
                return chain.proceed(request.build());
            }
        }).build();
    }

    static <S> S create(Class<S> serviceClass, String baseUrl, OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl(baseUrl))
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * @param urlOrTimestamp a base URL, or "" for the backend setting; any other value is sent as
     *                       the request time of an unsigned call
     */
    public static <S> S createService(Class<S> serviceClass, String urlOrTimestamp) {
        boolean isUrl = urlOrTimestamp != null && urlOrTimestamp.startsWith("http");
        return create(serviceClass, isUrl ? urlOrTimestamp : "", getOkHttpClient(isUrl ? "" : urlOrTimestamp));
    }

    /** A signed call of the game / wallet services. */
    public static <S> S createServiceGroupGame(Class<S> serviceClass, String timestamp, String sign) {
        return create(serviceClass, "", getOkHttpClient(timestamp, sign));
    }

    /** A signed call of the user info services. */
    public static <S> S createService9999(Class<S> serviceClass, String timestamp, String sign) {
        return create(serviceClass, "", getOkHttpClient(timestamp, sign));
    }

    /** A signed upload to the file server. */
    public static <S> S createFileService(Class<S> serviceClass, String timestamp, String sign) {
        return create(serviceClass, "", getOkHttpClient(timestamp, sign));
    }
}
