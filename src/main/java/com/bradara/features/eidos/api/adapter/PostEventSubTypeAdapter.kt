/*
 * Converts string JSON codes to PostEvent.SubType values and back for Moshi; a code matching no
 * subtype reads as null instead of raising an error.
 */
package com.bradara.features.eidos.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.bradara.features.eidos.api.models.selritia.PostEvent

class PostEventSubTypeAdapter {
    @FromJson
    fun fromJson(code: String) = PostEvent.SubType.values().firstOrNull { it.code == code }

    @ToJson
    fun toJson(subType: PostEvent.SubType) = subType.code
}
