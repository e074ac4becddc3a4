/*
 * Custom message extension that serialises four child values into one msgtype element in the
 * com.dim namespace: a type, a time, and the sender and receiver of a red packet. Values are set
 * through the setters before the message is sent, and toXML is what Smack uses to write the
 * element into the stanza.
 */
package com.xp.im.xmpp;

import org.jivesoftware.smack.packet.ExtensionElement;

//消息的类型
public class MsgTypeExtension implements ExtensionElement {
    public static final String ELEMENT_NAME = "msgtype";

    public static final String NAMESPACE = "com.dim";

    /**
     * Tag names are instance fields, not constants, so setTypeTag and setTimeTag change the child
     * element names that toXML writes.
     */
    private String typeTag = "type";
    private String typeValue = "";

    private String timeTag = "time";
    private String timeValue = "";

    //红包发送者，红包接收者
    private String redPackSenderTag = "redPackSender";
    private String redPackSenderValue = "";
    private String redPackReceiverTag = "redPackReceiver";
    private String redPackReceiverValue = "";

    @Override
    public String getElementName() {
        return ELEMENT_NAME;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    /**
     * All four children are always written, each empty when unset. With the defaults the output is
     * <msgtype
     * xmlns="com.dim"><type></type><time></time><redPackSender></redPackSender><redPackReceiver></redPackReceiver></msgtype>.
     */
    @Override
    public CharSequence toXML() {
        StringBuilder buf = new StringBuilder();
        buf.append("<").append(getElementName()).append(" xmlns=\"").append(getNamespace()).append("\">");

        //type
        buf.append("<" + typeTag + ">").append(typeValue).append("</" + typeTag + ">");

        //time
        buf.append("<" + timeTag +">").append(timeValue).append("</" + timeTag + ">");

        buf.append("<" + redPackSenderTag + ">").append(redPackSenderValue).append("</" + redPackSenderTag + ">");
        buf.append("<" + redPackReceiverTag + ">").append(redPackReceiverValue).append("</" + redPackReceiverTag + ">");

        buf.append("</").append(getElementName()).append(">");
        return buf.toString();
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }

    /**
     * Gives static access to the namespace without an instance.
     */
    public static String getDefaultNamespace() {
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


    public String getRedPackSenderValue() {
        return redPackSenderValue;
    }

    public void setRedPackSenderValue(String redPackSenderValue) {
        this.redPackSenderValue = redPackSenderValue;
    }

    public String getRedPackReceiverValue() {
        return redPackReceiverValue;
    }

    public void setRedPackReceiverValue(String redPackReceiverValue) {
        this.redPackReceiverValue = redPackReceiverValue;
    }

}
