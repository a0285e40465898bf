package com.bradara.calmetra.quizcore.core.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * The envelope of the quiz services' answers: the payload under `data.value` and `meta` with the
 * return value (1 for success) and a message.
 */
data class BaseResponseData<E>(
    @SerializedName("data") val data: BaseResponseValue<E>?,
    @SerializedName("meta") val meta: BaseResponseMeta,
)

/**
 * The envelope of the answers whose payload stands directly under `data`.
 */
data class BaseResponseWithValue<E>(
    @SerializedName("data") val data: E?,
    @SerializedName("meta") val meta: BaseResponseMeta,
)

/**
 * A payload under `value`; the feeds answer with this alone, without meta.
 */
data class BaseResponseValue<E>(
    @SerializedName("value") val value: E?,
)

data class BaseResponseMeta(
    @SerializedName("retVal") val retVal: Int,
    @SerializedName("message") val message: String?,
)
