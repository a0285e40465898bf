/*
 * Holds one menu section, read through MenuGroupJsonAdapter, with type defaulting to others and
 * items to null.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuGroup(
    @Json(name = "id")
    val id: String,

    @Json(name = "type")
    val type: String = TYPE_OTHER,

    @Json(name = "items")
    val items: List<MenuItem>? = null
) {

    /**
     * Known values for type.
     */
    companion object {
        const val TYPE_GAMES = "games"
        const val TYPE_USER = "user"
        const val TYPE_OTHER = "others"
    }
}
