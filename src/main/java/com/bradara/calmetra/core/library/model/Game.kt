/*
 * Describes one game entry decoded from a JSON object by a Moshi-generated adapter, with each
 * property mapped to a snake_case key by its @Json name. Parameters with default values (featured,
 * play flags, achievement counts, cta, matchCard) fall back to those defaults when the key is
 * absent. Status arrives as a plain string rather than an enum.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Game(
    @Json(name = "id") val id: Int,
    @Json(name = "api_name") val apiName: String,
    @Json(name = "name") val name: String,
    @Json(name = "status") val status: String,
    @Json(name = "featured") val featured: Boolean = false,
    @Json(name = "weight") val weight: Int,
    @Json(name = "color") val color: String?,
    @Json(name = "button_text_color") val buttonTextColor: String?,
    @Json(name = "image_logo_url") val imageLogoUrl: String?,
    @Json(name = "image_bg_url") val imageBgUrl: String?,
    @Json(name = "image_menu_url") val imageMenuUrl: String?,
    @Json(name = "user_played") val userPlayed: Boolean = false,
    @Json(name = "user_played_recently") val userPlayedRecently: Boolean = false,
    @Json(name = "achievements_count") val achievementsCount: Int = 0,
    @Json(name = "user_achievements_count") val userAchievementsCount: Int = 0,
    @Json(name = "cta") val cta: Cta? = null,
    @Json(name = "match_card") val matchCard: GameCard? = null,
) {
    /**
     * String values that the status field is compared against; AVAILABILITY_ALL is not a status
     * value but sits beside them.
     */
    companion object {
        const val STATUS_ENABLED = "enabled"
        const val STATUS_COMING_SOON = "coming_soon"
        const val STATUS_MAINTENANCE = "maintenance"
        const val STATUS_DISABLED = "disabled"
        const val AVAILABILITY_ALL = "all"
    }
}
