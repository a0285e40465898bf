package com.bradara.gaminghubrncorelibrary.api.responses;

import com.bradara.calmetra.core.library.api.responses.Error;
import com.google.gson.annotations.SerializedName;

/**
 * The backend's envelope: the payload under "data", or an "error" object when the call failed.
 * Gson leaves a missing key null; callers read data first and treat a non-null error as a refused
 * call (the error object is the one the built calmetra core library parses).
 */
public class Response<T> {
    @SerializedName("data")
    public T data;

    @SerializedName("error")
    public Error error;
}
