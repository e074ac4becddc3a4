package com.xp.im.model.bean;

/**
 * 修改群头像结果
 */
public class UploadGroupImgBean {
}
