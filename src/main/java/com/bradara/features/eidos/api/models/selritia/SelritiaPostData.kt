package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

/**
 * The interactive data of a live-blog post, read by SelritiaPostDataJsonAdapter; every field is
 * optional. The type is read by name (EidosAPIModule), an unknown name as null.
 */
@JsonClass(generateAdapter = true)
data class SelritiaPostData(
    val postType: Type? = null,
    val postEvent: PostEvent? = null,
    val postFspEvent: PostFspEvent? = null,
    val tags: List<String>? = null,
    val ambassador: String? = null,
) {
    enum class Type {
        MATCH_EVENT,
        FORM_GUIDE,
        HEAD_TO_HEAD,
        MATCH_INFO,
        LINEUP,
        INJURIES,
    }
}
