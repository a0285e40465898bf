package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.BasePost
import com.bradara.features.eidos.api.models.ImageRatio

/**
 * A Tumblr post of the legacy live blog (datasource "Tumblr"), read by TumblerPostJsonAdapter: its
 * kind, its text ("Body") with the quoted author, and its picture in four sizes (T1 to T4) with the
 * picture's ratio. Every field may be absent.
 */
@JsonClass(generateAdapter = true)
data class TumblerPost(
    @Json(name = "Type") val type: Type? = null,
    @Json(name = "Body") val postText: String? = null,
    @Json(name = "Author") val author: String? = null,
    @Json(name = "ImageRatio") val imageRatio: ImageRatio? = null,
    @Json(name = "ImageUrlT1") val imageUrlT1: String? = null,
    @Json(name = "ImageUrlT2") val imageUrlT2: String? = null,
    @Json(name = "ImageUrlT3") val imageUrlT3: String? = null,
    @Json(name = "ImageUrlT4") val imageUrlT4: String? = null
) : BasePost() {

    /** The kinds of post that the fields carry: a text, a quote with its author, a picture. */
    enum class Type {
        TEXT,
        QUOTE,
        PHOTO,
    }

    /** As a match summary post: a parsed kind makes the post valid. */
    override fun isValid() = type != null
}
