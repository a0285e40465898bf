/*
 * Describes a link attached to content: a type string and an optional event. isValid accepts
 * external links, and content links whose event type counts as VOD or playlist content.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.isPlaylistContent
import com.bradara.feature.uefatv.api.data.content.enums.isVodContent

/**
 * The Moshi annotation has Moshi use DiceLinkModelJsonAdapter, with event the only property
 * allowed to be absent or null.
 */
@JsonClass(generateAdapter = true)
data class DiceLinkModel(
    val type: String,
    val event: DiceEventModel?
) {
    // External links always qualify; content links only for supported content types.
    fun isValid(): Boolean {
        // The match is exact and case-sensitive. A "ContentLink" with a null event or null event
        // type gives false, and so does any type other than the two listed.
        return when (type) {
            "ContentLink" -> (event?.type?.isVodContent() == true) ||
                    (event?.type?.isPlaylistContent(true) == true)

            "ExternalLink" -> true
            else -> false
        }
    }
}
