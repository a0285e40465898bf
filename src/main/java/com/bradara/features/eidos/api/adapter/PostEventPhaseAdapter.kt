/*
 * Converts integer JSON codes to PostEvent.Phase values and back for Moshi; a code matching no
 * phase reads as null.
 */
package com.bradara.features.eidos.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.bradara.features.eidos.api.models.selritia.PostEvent

class PostEventPhaseAdapter {
    @FromJson
    fun fromJson(phase: Int) = PostEvent.Phase.values().firstOrNull { it.code == phase }

    @ToJson
    fun toJson(phase: PostEvent.Phase) = phase.code
}
