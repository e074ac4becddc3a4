package com.xp.im.utils;

import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xp.im.R;

/**
 * Loads images (urls or local paths) into views through Glide, with the app's default pictures
 * while loading and on failure.
 */
public class GlideImageLoader {

    public static void load(RequestManager glide, String url, ImageView view) {
        glide.load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(view);
    }

    public static void load(RequestManager glide, int resId, ImageView view) {
        glide.load(resId).into(view);
    }

    public static void loadGif(RequestManager glide, String url, ImageView view) {
        glide.load(url).asGif().placeholder(R.mipmap.default_image).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
    }

    public static void loadAvatar(RequestManager glide, String url, ImageView view) {
        glide.load(url).placeholder(R.mipmap.app_avatar_usr_default).error(R.mipmap.app_avatar_usr_default)
                .dontAnimate().into(view);
    }

    /** For avatars that change under the same url or path: not kept on disk. */
    public static void loadAvatarNoCache(RequestManager glide, String url, ImageView view) {
        glide.load(url).placeholder(R.mipmap.app_avatar_usr_default).error(R.mipmap.app_avatar_usr_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(view);
    }

    /** The own avatar right after a change: kept neither on disk nor in memory. */
    public static void loadAvatarNoCacheSkipMemory(RequestManager glide, String url, ImageView view) {
        glide.load(url).placeholder(R.mipmap.app_avatar_usr_default).error(R.mipmap.app_avatar_usr_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontAnimate().into(view);
    }

    public static void loadGroupAvatar(RequestManager glide, String url, ImageView view) {
        glide.load(url).placeholder(R.mipmap.icon_group_chat_default).error(R.mipmap.icon_group_chat_default)
                .dontAnimate().into(view);
    }

    /** A group picture that may be replaced under the same url: not kept on disk. */
    public static void loadGroupImg(RequestManager glide, String url, ImageView view) {
        glide.load(url).placeholder(R.mipmap.icon_group_chat_default).error(R.mipmap.icon_group_chat_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().into(view);
    }
}
