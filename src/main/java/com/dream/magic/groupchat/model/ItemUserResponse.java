package com.dream.magic.groupchat.model;

import b.e.c.a.c_2;

public final class ItemUserResponse {
    @c_2("status")
    public  String status;
    @c_2("message")
    public  String message;
    /**
     * The "member" key here holds a single user, while ItemGroup uses it for a list.
     */
    @c_2("member")
    public  ItemUser userItem;

    public final ItemUser getUserItem() {
        return userItem;
    }
}
