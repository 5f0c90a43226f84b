package com.dream.magic.groupchat.model;

import b.e.c.a.c_2;

import java.util.ArrayList;

/**
 * * A chat group with its members and messages
 */

public final class ItemGroup {
    /**
     * The annotation strings are the keys; some differ from the field names, e.g. members is
     * "member".
     */
    @c_2("name_room")
    public  String nameRoom;
    @c_2("_id")
    public  String idGroup;
    @c_2("id_category")
    public  String idCategory;
    @c_2("created_at")
    public  String createdAt;
    @c_2("number_people")
    public  Integer numberPeople;
    @c_2("member")
    public  ArrayList<ItemUser> members;
    @c_2("messages")
    public  ArrayList<MessageContent> messages;

    public ItemGroup() {
        // Starts at 0, so a group built without a count reports zero rather than null.
        numberPeople =0;
    }

    public final String getNameRoom() {
        return nameRoom;
    }

    public final String getIdGroup() {
        return idGroup;
    }

    public final Integer getNumberPeople() {
        return numberPeople;
    }

}
