package com.xp.im.http;

/**
 * Services of the file server (uploads without a signature, downloads by full URL), on the
 * backend setting's base URL.
 */
public class ServiceGeneratorFile {

    public static <S> S createService(Class<S> serviceClass) {
        return ServiceGenerator.create(serviceClass, "", ServiceGenerator.getOkHttpClient(""));
    }
}
