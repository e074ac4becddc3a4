/*
 * Glide module that registers ServiceGenerator's OkHttp client as the loader from GlideUrl to
 * InputStream, so Glide's URL image requests go through that client. applyOptions leaves Glide's
 * defaults unchanged.
 */
package com.xp.im.utils;

import android.content.Context;

import com.xp.im.http.ServiceGenerator;

import java.io.InputStream;

public class GlideConfiguration implements com.bumptech.glide.module.GlideModule {
    @Override
    public void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide registry) {
        registry.register(com.bumptech.glide.load.model.GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory(ServiceGenerator.getOkHttpClient("")));
    }
}
