/*
 * Holds the answer to sending a game red packet: the packet id and a result string, both stored
 * exactly as given.
 */
package com.xp.im.model.bean;

/**
 * 发送游戏红包结果
 */
public class SendThunderManyBean {

    private String redId;
    private String result;

    public String getRedId() {
        return redId;
    }

    public void setRedId(String redId) {
        this.redId = redId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
