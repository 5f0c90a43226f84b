/*
 * Describes one image filled from the _id, type, url and created_at keys; only the URL has a
 * getter.
 */
package com.dream.magic.groupchat.model;

import com.google.gson.annotations.SerializedName;

/**
 * * An image item with its URL
 */
public final class ItemImage {
    @SerializedName("_id")
    public String id;
    @SerializedName("type")
    public String type;
    @SerializedName("url")
    public String url;
    @SerializedName("created_at")
    public String createdAt;

    public final String getUrl() {
        return url;
    }
}
