package com.bradara.calmetra.uclfantasy.framework.datasource.model

import com.google.gson.annotations.SerializedName

/**
 * The envelope of every game service and feed answer: its payload under `data.value`, and `meta`
 * with the return value (1 for success) and a message.
 */
data class BaseResponse<T>(
    @SerializedName("data")
    val data: Data<T>?,
    @SerializedName("meta")
    val meta: Meta,
    /** The payload of a feed that names its keys with capitals ("Data", "Value"). */
    @SerializedName("Data")
    val dataNew: Data<T>? = null
) {
    /**
     * The answer's return value; 0 when the answer carries no meta.
     */
    @Suppress("SENSELESS_COMPARISON")
    fun getResponseRetVal(): Int = if (meta == null) 0 else meta.retVal

    data class Data<T>(
        @SerializedName("value")
        val value: T?,
        @SerializedName("Value")
        val valueNew: T? = null
    )

    data class Meta(
        @SerializedName("retVal")
        val retVal: Int,
        @SerializedName("message")
        val message: String?
    )
}
