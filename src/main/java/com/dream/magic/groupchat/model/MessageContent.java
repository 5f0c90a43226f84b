package com.dream.magic.groupchat.model;

import b.e.c.a.c_2;

public final class MessageContent {
    @c_2("_id")
    public  String id;
    /**
     * Not annotated like the other fields. Assign it through setMessageType.
     */
    public  MessageType messageType;
    /**
     * The "user_id" key holds a whole user object, not just an id.
     */
    @c_2("user_id")
    public  ItemUser user;
    @c_2("content_message")
    public  String contentMesage;
    @c_2("id_group")
    public  String idGroup;
    @c_2("created_at")
    public  String createdAt;
    public final String getId() {
        return id;
    }

    public final String getContentMesage() {
        return contentMesage;
    }

    public final MessageType getMessageType() {
        return messageType;
    }

    public final void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }

    public final ItemUser getUser() {
        return user;
    }
}
