/*
 * Carries one int red-pack id, which stays 0 until setRedPackId is called.
 */
package com.xp.im.model.bean;

public class RedPackIdBean {

    private int redPackId; // 发包成功后 返回 redPackId 红包id 根据这个请求，出现抢包界面，或拆开详情界面

    public int getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(int redPackId) {
        this.redPackId = redPackId;
    }
}
