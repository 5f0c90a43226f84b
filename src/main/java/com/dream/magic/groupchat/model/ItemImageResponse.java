package com.dream.magic.groupchat.model;

import b.e.c.a.c_2;

import java.util.ArrayList;

public final class ItemImageResponse {
    @c_2("status")
    public String status;
    @c_2("message")
    public String message;
    @c_2("images")
    public ArrayList<ItemImage> images;

    /**
     * Returns the stored list itself, so a caller's changes appear here.
     */
    public final ArrayList<ItemImage> getImages() {
        return images;
    }
}
