/*
 * Collects forbid settings from a room's list of key/value game entries into three string fields,
 * through from().
 */
package com.xp.im.model.bean;

/**
 * 连环雷禁雷设置
 */
public class GameThunderManySetting {

    private String forbidNum;
    private String forbidAmountMin;
    private String forbidAmountMax;

    /**
     * 由房间游戏设置(key/value)取出禁雷数字(mineban)与禁雷区间(section，"最小-最大")
     */
    public static GameThunderManySetting from(java.util.List<ThunderManyBean> beans) {
        // Fields start null, so a key that never appears leaves its field null.
        GameThunderManySetting setting = new GameThunderManySetting();
        // Entries are read in order, so a repeated key overwrites the earlier value. A null list
        // throws when the loop starts.
        for (ThunderManyBean bean : beans) {
            if ("mineban".equals(bean.getKey())) {
                setting.forbidNum = bean.getValue();
            } else if ("section".equals(bean.getKey()) && bean.getValue() != null && bean.getValue().contains("-")) {
                // The contains check guarantees that index 1 exists. The -1 limit keeps empty
                // parts: "10-50" gives 10 and 50, "5-" gives 5 and an empty max, and "1-2-3" gives
                // 1 and 2.
                setting.forbidAmountMin = bean.getValue().split("-", -1)[0];
                setting.forbidAmountMax = bean.getValue().split("-", -1)[1];
            }
        }
        return setting;
    }

    public String getForbidNum() {
        return forbidNum;
    }

    public void setForbidNum(String forbidNum) {
        this.forbidNum = forbidNum;
    }

    public String getForbidAmountMin() {
        return forbidAmountMin;
    }

    public void setForbidAmountMin(String forbidAmountMin) {
        this.forbidAmountMin = forbidAmountMin;
    }

    public String getForbidAmountMax() {
        return forbidAmountMax;
    }

    public void setForbidAmountMax(String forbidAmountMax) {
        this.forbidAmountMax = forbidAmountMax;
    }
}
