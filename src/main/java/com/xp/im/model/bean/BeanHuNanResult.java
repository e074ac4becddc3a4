package com.xp.im.model.bean;

/**
 * 湖南雷抢包结果
 */
public class BeanHuNanResult {
}
