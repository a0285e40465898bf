/*
 * A post's reaction counts, holding only a required integer likes.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelriTiaPostReactions ( val likes: Int )
