/*
 * Smack extension element with the same namespace and element name as MsgTypeExtension2, so both
 * produce <msgtype xmlns="com.dim">. This one writes five children in a fixed order: type, time,
 * redPackSender, redPackReceiver and remark. Each child's name comes from a settable tag field,
 * and its value, empty by default, is XML-escaped.
 */
package com.xp.im.xmpp;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

public class RedPackExtension implements ExtensionElement {

    public static final String NAMESPACE = "com.dim";
    public static final String ELEMENT_NAME = "msgtype";

    //每个值都写在以对应 *Tag 字段命名的子元素中
    private String typeTag = "type";
    private String type = "";

    private String timeTag = "time";
    private String time = "";

    private String redPackSenderTag = "redPackSender";
    private String redPackSender = "";

    private String redPackReceiverTag = "redPackReceiver";
    private String redPackReceiver = "";

    private String remarkTag = "remark";
    private String remark = "";

    @Override
    public CharSequence toXML() {
        StringBuilder buf = new StringBuilder();
        // With type "2", sender "a&b" and the rest empty, toXML gives <msgtype
        // xmlns="com.dim"><type>2</type><time></time><redPackSender>a&amp;b</redPackSender><redPackReceiver></redPackReceiver><remark></remark></msgtype>.
        buf.append("<").append(ELEMENT_NAME).append(" xmlns=\"").append(NAMESPACE).append("\">");
        buf.append("<" + typeTag + ">").append(StringUtils.escapeForXML(type)).append("</" + typeTag + ">");
        buf.append("<" + timeTag + ">").append(StringUtils.escapeForXML(time)).append("</" + timeTag + ">");
        buf.append("<" + redPackSenderTag + ">").append(StringUtils.escapeForXML(redPackSender)).append("</" + redPackSenderTag + ">");
        buf.append("<" + redPackReceiverTag + ">").append(StringUtils.escapeForXML(redPackReceiver)).append("</" + redPackReceiverTag + ">");
        buf.append("<" + remarkTag + ">").append(StringUtils.escapeForXML(remark)).append("</" + remarkTag + ">");
        // Empty values still produce their child elements, so the output always has all five.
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
     * Static form of getNamespace, usable without an instance.
     */
    public static String defaultNamespace() {
        return NAMESPACE;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    public String getTimeTag() {
        return timeTag;
    }

    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public String getRedPackSender() {
        return redPackSender;
    }

    /**
     * The raw string is stored here, and escaping happens only when toXML writes it inside the
     * child named by redPackSenderTag.
     */
    public void setRedPackSender(String redPackSender) {
        this.redPackSender = redPackSender;
    }

    public String getRedPackReceiver() {
        return redPackReceiver;
    }

    public void setRedPackReceiver(String redPackReceiver) {
        this.redPackReceiver = redPackReceiver;
    }

    /**
     * getNamespace and getElementName return the same constants that toXML writes in the opening
     * tag.
     */
    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String getElementName() {
        return ELEMENT_NAME;
    }

    public String getRedPackSenderTag() {
        return redPackSenderTag;
    }

    /**
     * Renaming a tag changes both its opening and its closing tag, and names are not escaped, so
     * they must be valid XML names.
     */
    public void setRedPackSenderTag(String redPackSenderTag) {
        this.redPackSenderTag = redPackSenderTag;
    }

    public String getRedPackReceiverTag() {
        return redPackReceiverTag;
    }

    public void setRedPackReceiverTag(String redPackReceiverTag) {
        this.redPackReceiverTag = redPackReceiverTag;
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
}
