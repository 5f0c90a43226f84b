/*
 * Wraps an image list reply with status and message text; images stays null if the JSON has no
 * images key.
 */
package com.dream.magic.groupchat.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class ItemImageResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("images")
    public ArrayList<ItemImage> images;

    public final ArrayList<ItemImage> getImages() {
        return images;
    }
}
