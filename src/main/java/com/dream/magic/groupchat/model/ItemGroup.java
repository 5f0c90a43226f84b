/*
 * Holds one chat group as Gson maps it from JSON through the SerializedName keys, with its member
 * users and messages; only the name, id and member count have getters.
 */
package com.dream.magic.groupchat.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * * A chat group with its members and messages
 */

public final class ItemGroup {
    @SerializedName("name_room")
    public  String nameRoom;
    @SerializedName("_id")
    public  String idGroup;
    @SerializedName("id_category")
    public  String idCategory;
    @SerializedName("created_at")
    public  String createdAt;
    @SerializedName("number_people")
    public  Integer numberPeople;
    @SerializedName("member")
    public  ArrayList<ItemUser> members;
    @SerializedName("messages")
    public  ArrayList<MessageContent> messages;

    /**
     * Starts the count at 0 so it is not null when the JSON has no number_people key.
     */
    public ItemGroup() {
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
