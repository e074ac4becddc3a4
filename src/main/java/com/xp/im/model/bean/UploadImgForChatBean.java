/*
 * Models an image upload response: a code and msg string plus an ImageBean holding server image
 * fields and local chat display state. ImageBean mixes public fields for local state
 * (isLoadOrigin, isSend, img_local_path) with private fields reached through accessors. Both
 * classes override toString, and the outer one embeds ImageBean's own toString through string
 * concatenation. ImageBean implements Serializable, but the outer class does not.
 */
package com.xp.im.model.bean;

import java.io.Serializable;

public class UploadImgForChatBean {

    /**
     * Null until setImage is called; toString still works in that case.
     */
    private ImageBean image;
    /**
     * code is a String, so compare it with string values rather than ints.
     */
    private String code;
    private String msg;

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        // Concatenation prints a null image as the word null; otherwise it calls
        // ImageBean.toString.
        return "UploadImgForChatBean{" +
                "image=" + image +
                ", code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Static nested and Serializable, so an image record can be kept or passed on without the
     * outer response.
     */
    public static class ImageBean implements Serializable {
        /**
         * Stored as a String, so compare against "0", "1" or "2", not ints.
         */
        public String isLoadOrigin;  // 2 原图已下载  1 原图未下载  0 无原图
        /**
         * Also a String status; compare with "1", "2" or "3" as text.
         */
        public String isSend;  // 图片消息聊天界面状态  1 已发送  2 发送中  3 发送失败

        /**
         * Public like the two status fields, and also reachable through getImg_local_path and
         * setImg_local_path.
         */
        public String img_local_path; // 本地图片预览路径

        private String bigImage;
        private String createDate;
        private String id;
        private String isRaw;
        private String thumbnails;  // 缩略图(必有)
        private String rawImage;  // 原图
        /**
         * height, rawSize and width are all Strings; parse them before using them as numbers or
         * sizes.
         */
        private String height;
        private String rawSize;
        private String width;

        public String getIsLoadOrigin() {
            return isLoadOrigin;
        }

        public void setIsLoadOrigin(String isLoadOrigin) {
            this.isLoadOrigin = isLoadOrigin;
        }

        public String getIsSend() {
            return isSend;
        }

        public void setIsSend(String isSend) {
            this.isSend = isSend;
        }

        public String getImg_local_path() {
            return img_local_path;
        }

        public void setImg_local_path(String img_local_path) {
            this.img_local_path = img_local_path;
        }

        public String getBigImage() {
            return bigImage;
        }

        public void setBigImage(String bigImage) {
            this.bigImage = bigImage;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsRaw() {
            return isRaw;
        }

        public void setIsRaw(String isRaw) {
            this.isRaw = isRaw;
        }

        public String getRawImage() {
            return rawImage;
        }

        public void setRawImage(String rawImage) {
            this.rawImage = rawImage;
        }

        public String getRawSize() {
            return rawSize;
        }

        public void setRawSize(String rawSize) {
            this.rawSize = rawSize;
        }

        public String getThumbnails() {
            return thumbnails;
        }

        public void setThumbnails(String thumbnails) {
            this.thumbnails = thumbnails;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        @Override
        public String toString() {
            // Prints only the nine private fields, leaving out isLoadOrigin, isSend and
            // img_local_path, so local send state never appears in this text.
            return "ImageBean{" +
                    "bigImage='" + bigImage + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", id='" + id + '\'' +
                    ", isRaw='" + isRaw + '\'' +
                    ", thumbnails='" + thumbnails + '\'' +
                    ", rawImage='" + rawImage + '\'' +
                    ", height='" + height + '\'' +
                    ", rawSize='" + rawSize + '\'' +
                    ", width='" + width + '\'' +
                    '}';
        }
    }
}
