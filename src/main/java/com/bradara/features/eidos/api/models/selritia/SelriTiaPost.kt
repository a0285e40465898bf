/*
 * Post model whose derived fields live in the class body, so equals, hashCode and copy ignore
 * them.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelriTiaPost (
    val id: String,
    val attributes: SelriTiaPostAttibutes,
    val reactions: SelriTiaPostReactions?
){
    val eventTime = attributes.eventTime
    /**
     * Null if any link up to body is null.
     */
    val contentList: ArrayList<Any?>? = attributes.articleData?.data?.article?.body?.toCollection(ArrayList<Any?>())
}
