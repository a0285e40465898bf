package com.bradara.gaminghubrncorelibrary.api.responses;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills success from the JSON; a missing key leaves it false.
 */
public class Basic {
    /*
    Generic class for response with success property only
     */

    @SerializedName("success")
    public boolean success;
}
