/*
 * Holds one user as Gson maps it, with profile, token, score and rank fields; token, score, rank
 * and creation time have no getters.
 */
package com.dream.magic.groupchat.model;

import com.google.gson.annotations.SerializedName;

public final class ItemUser {
    /**
     * The capitalised field name is kept, and the JSON _id maps here; getId returns it.
     */
    @SerializedName("_id")
    public  String Id;
    @SerializedName("token")
    public  String token;
    @SerializedName("name")
    public  String name;
    @SerializedName("email")
    public  String email;
    /**
     * Boxed, so a missing gender key leaves null, which getGender returns unchanged.
     */
    @SerializedName("gender")
    public  Integer gender;
    /**
     * Score arrives as text and is not parsed here.
     */
    @SerializedName("score")
    public  String score;
    /**
     * A primitive int, so a missing rank key yields 0 rather than null.
     */
    @SerializedName("rank")
    public  int rank;
    @SerializedName("photoprofile")
    public  String photoProfile;
    @SerializedName("national_code")
    public  String nationalCode;
    @SerializedName("national")
    public  String national;
    @SerializedName("color")
    public  String color;
    @SerializedName("created_at")
    public  String created_at;
    @SerializedName("social_id")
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
