/*
 * A downloaded asset record stored by Realm and mapped to JSON by Gson, where each field's JSON
 * key matches its name. Every field is nullable, and state, images, subtitles and extra data are
 * all kept as plain strings.
 */
package com.telrorix.shield.downloads.entity;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class AssetData extends RealmObject {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("language")
    private String language;

    @SerializedName("quality")
    private String quality;

    @SerializedName("images")
    private String images;

    @SerializedName("localFileUri")
    private String localFileUri;

    /**
     * This is a boxed Double, so a record with no progress stores null instead of zero.
     */
    @SerializedName("progress")
    private Double progress;

    @SerializedName("offlineLicenseId")
    private String offlineLicenseId;

    @SerializedName("downloadState")
    private String downloadState;

    @SerializedName("expiryDate")
    private Long expiryDate;

    @SerializedName("playTime")
    private Long playTime;

    @SerializedName("extraData")
    private String extraData;

    @SerializedName("subtitles")
    private String subtitles;

    @SerializedName("downloadId")
    private String downloadId;
}
