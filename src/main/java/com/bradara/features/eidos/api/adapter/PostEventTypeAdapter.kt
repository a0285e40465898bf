/*
 * Converts integer JSON codes to PostEvent.Type values and back for Moshi; an unmatched code
 * yields null instead of failing.
 */
package com.bradara.features.eidos.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.bradara.features.eidos.api.models.selritia.PostEvent

class PostEventTypeAdapter {
    @FromJson
    fun fromJson(type: Int) = PostEvent.Type.values().firstOrNull { it.code == type }

    @ToJson
    fun toJson(type: PostEvent.Type) = type.code
}
