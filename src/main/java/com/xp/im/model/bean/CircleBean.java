package com.xp.im.model.bean;

/**
 * 朋友圈实体类
 */

public class CircleBean {
}
