// Replacement for the image picker library (not served): one picked image as read from MediaStore.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    /** Whether the user asked to send the original file uncompressed. */
    public boolean isOrigin;
}
