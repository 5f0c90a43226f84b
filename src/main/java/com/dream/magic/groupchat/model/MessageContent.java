/*
 * One chat message as Gson maps it: its id, sender, text, group id and timestamp.
 */
package com.dream.magic.groupchat.model;

import com.google.gson.annotations.SerializedName;

public final class MessageContent {
    @SerializedName("_id")
    public  String id;
    /**
     * Has no SerializedName key; setMessageType sets it, and it stays null until then unless the
     * JSON has a messageType key.
     */
    public  MessageType messageType;
    /**
     * The user_id key holds a full user object, not just an id.
     */
    @SerializedName("user_id")
    public  ItemUser user;
    @SerializedName("content_message")
    public  String contentMesage;
    @SerializedName("id_group")
    public  String idGroup;
    @SerializedName("created_at")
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
