package com.xp.im;

/**
 * Upload settings.
 */
public class AppConfig {
    /** Chat image upload URL, formatted with isRaw and time; upload progress is keyed on it. */
    public static final String FILE_UPLOAD_URL = AppConstants.HTTP_BASE_URL + "fileServer/upload/image?isRaw=%s&time=%s";
}
