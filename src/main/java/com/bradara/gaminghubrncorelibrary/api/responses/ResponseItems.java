/*
 * Generic wrapper that Gson fills from a JSON object whose "items" array becomes a list of T.
 */
package com.bradara.gaminghubrncorelibrary.api.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseItems<T> {
    @SerializedName("items")
    public List<T> items;
}
