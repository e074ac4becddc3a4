package com.xp.im.utils;

import android.content.Context;

import com.xp.im.http.ServiceGenerator;

import java.io.InputStream;

public class GlideConfiguration implements com.bumptech.glide.d.a_2 {
    @Override
    public void a(Context context, com.bumptech.glide.n builder) {

    }

    @Override
    public void a(Context context, com.bumptech.glide.m registry) {
        registry.a(com.bumptech.glide.load.c.e_2.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.b_2.a_2(ServiceGenerator.getOkHttpClient("")));
    }
}
