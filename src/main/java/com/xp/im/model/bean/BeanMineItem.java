/*
 * Groups three int resource ids for one item: an image, a name and a name info. All three are set
 * together by the constructor and can be replaced one by one afterwards through the setters.
 */
package com.xp.im.model.bean;

public class BeanMineItem {

    private int imgResId;

    private int nameResId;

    private int nameInfoResId;

    /**
     * Arguments are stored in the order image, name, name info; swapping two int ids still
     * compiles, so callers must keep this order.
     */
    public BeanMineItem(int imgResId, int nameResId, int nameInfoResId) {
        this.imgResId = imgResId;
        this.nameResId = nameResId;
        this.nameInfoResId = nameInfoResId;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getNameInfoResId() {
        return nameInfoResId;
    }

    public void setNameInfoResId(int nameInfoResId) {
        this.nameInfoResId = nameInfoResId;
    }
}
