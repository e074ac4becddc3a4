/*
 * Smack extension element that writes a msgtype element in namespace "com.dim" with three text
 * children, type, time and remark. Each child is named by a matching tag field that callers may
 * change. Values start empty and are XML-escaped, while tag names are written as given.
 */
package com.xp.im.xmpp;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

public class MsgTypeExtension2 implements ExtensionElement {

    public static final String NAMESPACE = "com.dim";
    public static final String ELEMENT_NAME = "msgtype";

    //每个值都写在以对应 *Tag 字段命名的子元素中
    private String typeTag = "type";
    private String type = "";

    private String timeTag = "time";
    private String time = "";

    private String remarkTag = "remark";
    private String remark = "";

    @Override
    public CharSequence toXML() {
        StringBuilder buf = new StringBuilder();
        // With type "1", time "9" and defaults otherwise, toXML gives <msgtype
        // xmlns="com.dim"><type>1</type><time>9</time><remark></remark></msgtype>.
        buf.append("<").append(ELEMENT_NAME).append(" xmlns=\"").append(NAMESPACE).append("\">");
        buf.append("<" + typeTag + ">").append(StringUtils.escapeForXML(type)).append("</" + typeTag + ">");
        buf.append("<" + timeTag + ">").append(StringUtils.escapeForXML(time)).append("</" + timeTag + ">");
        buf.append("<" + remarkTag + ">").append(StringUtils.escapeForXML(remark)).append("</" + remarkTag + ">");
        buf.append("</").append(ELEMENT_NAME).append(">");
        return buf.toString();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Returns the same constant as getNamespace, without needing an instance.
     */
    public static String defaultNamespace() {
        return NAMESPACE;
    }

    public String getTypeTag() {
        return typeTag;
    }

    /**
     * The new name replaces both the opening and the closing tag of that child in toXML, so it
     * must be a valid XML element name.
     */
    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    public String getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public String getRemarkTag() {
        return remarkTag;
    }

    public void setRemarkTag(String remarkTag) {
        this.remarkTag = remarkTag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String getElementName() {
        return ELEMENT_NAME;
    }
}
