/*
 * Describes one menu entry read from JSON: only id is required, while every other field may be
 * absent or null and can be changed after creation. The companion holds two known values for type.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuItem(
    @Json(name = "id")
    val id: String,

    @Json(name = "type")
    var type: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "text")
    var text: String? = null,

    @Json(name = "url")
    var url: String? = null,

    @Json(name = "image_menu_url")
    var imageMenuUrl: String? = null,

    @Json(name = "tracking_id")
    var trackingId: String? = null,

    @Json(name = "tracking_event")
    var trackingEvent: String? = null,

    @Json(name = "game")
    var game: Game? = null,
) {
    /**
     * Constant values that the nullable type field can be compared against; nothing here stops
     * type from holding other strings.
     */
    companion object {
        const val TYPE_APP: String = "external_app"

        const val TYPE_WEB: String = "external_web"
    }
}
