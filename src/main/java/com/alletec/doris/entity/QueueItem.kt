/*
 * Models one playback queue entry. fromJson builds it from a JSON object whose "media" child holds
 * contentId and duration, and whose nested "metadata" object holds posterUrl and title.
 */
package com.alletec.doris.entity

import org.json.JSONObject

data class QueueItem(
    val id: String?,
    val posterUrl: String?,
    val type: String? = "VOD",
    val title: String?,
    val duration: Long?
) {
    companion object {

        fun fromJson(json: JSONObject?): QueueItem? =
            json?.optJSONObject("media")?.run {
                val id: String = optString("contentId", "")
                val metadata: JSONObject? = optJSONObject("metadata")
                val posterUrl: String = metadata?.optString("posterUrl", "") ?: ""
                val title: String = metadata?.optString("title", "") ?: ""
                val duration: Long = optLong("duration", 0L)
                // This goes through the secondary constructor, so type is always "VOD". Missing
                // fields become empty strings or 0, and a null json or absent "media" yields null.
                QueueItem(id, posterUrl, title, duration)
            }
    }

    constructor(
        id: String? = "",
        posterUrl: String? = "",
        title: String? = "",
        duration: Long? = 0
    ): this(id, posterUrl, "VOD", title, duration)

    override fun toString(): String = "PlaylistItem(id=$id)"
}
