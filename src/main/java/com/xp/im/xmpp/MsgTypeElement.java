/*
 * Custom Smack extension element that attaches a message type and a timestamp to a stanza. It is
 * serialized as a msgtype element in the com.dim namespace, with one child element per value.
 * Child tag names are instance fields, so setTypeTag and setTimeTag change the names in the XML
 * produced.
 */
package com.xp.im.xmpp;

import org.jivesoftware.smack.packet.ExtensionElement;

/**
 * 自定义消息类型元素
 * <p>
 */

public class MsgTypeElement implements ExtensionElement {
    //自定义元素名称
    public final static String ELEMENT_NAME = "msgtype";
    //自定义元素名称空间
    public final static String NAMESPACE = "com.dim";

    //消息类型指定结点 <type></type>
    private String typeTag = "type";
    //指定类型
    private String type = "";

    //时间戳
    private String timeTag = "time";
    /**
     * Type and time default to empty, so unset values serialize as empty child elements such as
     * <time></time>.
     */
    private String time = "";

    //发送者jid
    private String senderTag="redPackSender";
    private String sender="";

    //接收者jid
    private String receiverTag="redPackReceiver";
    private String receiver="";

    public MsgTypeElement() {

    }

    //xml扩展元素结构
    @Override
    public CharSequence toXML() {
        StringBuilder sb = new StringBuilder();
        // With type set to text and time set to 1000 the output is <msgtype
        // xmlns="com.dim"><type>text</type><time>1000</time></msgtype>.
        sb.append("<").append(ELEMENT_NAME).append(" xmlns=\"").append(NAMESPACE).append("\">");
        //自定义的type前缀  type属性
        sb.append("<" + typeTag + ">").append(this.type).append("</" + typeTag + ">");
        //自定义的timeTag 时间戳
        sb.append("<" + timeTag + ">").append(this.time).append("</" + timeTag + ">");
        sb.append("</").append(ELEMENT_NAME).append(">");
        return sb.toString();
    }

    //获取xml object 消息类型内容
    public String getType() {
        return type;
    }

    //设置xml object 消息类型内容
    public void setType(String type) {
        this.type = type;
    }

    //获取xml object timetag内容
    public String getTime() {
        return time;
    }

    //设置xml object timetag内容
    public void setTime(String time) {
        this.time = time;
    }

    //默认的命名空间
    public static String defaultNamespace() {
        // Returns the same literal as NAMESPACE.
        return "com.dim";
    }

    //获取xml消息类型
    public String getTypeTag() {
        return typeTag;
    }

    //设置xml消息类型
    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    //获取时间标签类型
    public String getTimeTag() {
        return timeTag;
    }

    //设置时间标签类型
    public void setTimeTag(String timeTag) {
        this.timeTag = timeTag;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    //命名空间标签
    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    //消息标签名称
    @Override
    public String getElementName() {
        return ELEMENT_NAME;
    }
}
