package com.dream.magic.groupchat.model;

import b.e.c.a.c_2;

public final class ItemUser {
    @c_2("_id")
    public  String Id;
    @c_2("token")
    public  String token;
    @c_2("name")
    public  String name;
    @c_2("email")
    public  String email;
    /**
     * Boxed, so it can be null. rank is a primitive and defaults to 0.
     */
    @c_2("gender")
    public  Integer gender;
    /**
     * A string, unlike the numeric rank.
     */
    @c_2("score")
    public  String score;
    @c_2("rank")
    public  int rank;
    @c_2("photoprofile")
    public  String photoProfile;
    @c_2("national_code")
    public  String nationalCode;
    @c_2("national")
    public  String national;
    @c_2("color")
    public  String color;
    @c_2("created_at")
    public  String created_at;
    @c_2("social_id")
    public  String socialId;

    public final String getId(){
        return this.Id;
    }

    public final String getName() {
        return name;
    }

    public final String getEmail() {
        return email;
    }

    public final String getColor() {
        return color;
    }

    public final String getPhotoProfile() {
        return photoProfile;
    }

    public final Integer getGender() {
        return gender;
    }

    public final String getSocialId() {
        return socialId;
    }

    public final String getNationalCode() {
        return nationalCode;
    }

    public final String getNational() {
        return national;
    }
}
