package com.xp.im.model.bean;

/**
 * 群头像查询结果
 */
public class getGroupImg {
}
