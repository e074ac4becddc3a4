package com.xp.im.model.bean;

/**
 * 创建发包-红包种类
 */
public class PackTypeBean {

    /**
     * Holds only a resource id; the label resolves at display time.
     */
    private int typeNameResId;

    public PackTypeBean(int typeNameResId) {
        this.typeNameResId = typeNameResId;
    }

    public int getTypeNameResId() {
        return typeNameResId;
    }

    public void setTypeNameResId(int typeNameResId) {
        this.typeNameResId = typeNameResId;
    }
}
