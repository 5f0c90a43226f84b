/*
 * Wraps a single user reply; the user sits under the JSON key member and is read through
 * getUserItem.
 */
package com.dream.magic.groupchat.model;

import com.google.gson.annotations.SerializedName;

public final class ItemUserResponse {
    @SerializedName("status")
    public  String status;
    @SerializedName("message")
    public  String message;
    @SerializedName("member")
    public  ItemUser userItem;

    public final ItemUser getUserItem() {
        return userItem;
    }
}
