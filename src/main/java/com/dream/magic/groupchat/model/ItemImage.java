package com.dream.magic.groupchat.model;

import b.e.c.a.c_2;

/**
 * * An image item with its URL
 */
public final class ItemImage {
    @c_2("_id")
    public String id;
    @c_2("type")
    public String type;
    /**
     * The URL is the only value exposed through a getter.
     */
    @c_2("url")
    public String url;
    @c_2("created_at")
    public String createdAt;

    public final String getUrl() {
        return url;
    }
}
