/*
 * Describes one item of the home feed as it arrives in JSON, with every key mapped to a property.
 * The raw type and image_type strings are matched to the nested enums by name, ignoring case, and
 * a value that matches no entry gives null. The extra_params "type" value sets the username,
 * achievements and badges card flags.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills these fields; a missing key leaves a nullable field null but
 * fails for the four non-null ones.
 */
@JsonClass(generateAdapter = true)
data class HomeFeedItem(
    @Json(name = "type") val type: String,
    @Json(name = "app_id") val appId: String,
    @Json(name = "position") val position: Int,
    @Json(name = "dismissible") val dismissible: Boolean,
    @Json(name = "dismissible_cta") val dismissibleCta: Boolean?,
    @Json(name = "size") val size: String?,
    @Json(name = "extra_params") val extraParams: Map<String, String>?,
    @Json(name = "source") val source: String?,
    @Json(name = "game") val game: Game?,
    @Json(name = "games") val games: List<Game>?,
    @Json(name = "banner_id") val bannerId: String?,
    @Json(name = "end_at") val endAt: String?,
    @Json(name = "bg_image") val bgImage: String?,
    @Json(name = "front_image") val frontImage: String?,
    @Json(name = "front_image_small") val frontImageSmall: String?,
    @Json(name = "tracking_id") val trackingId: String?,
    @Json(name = "title_alignment") val titleAlignment: String?,
    @Json(name = "body_alignment") val bodyAlignment: String?,
    @Json(name = "image_type") val imageType: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "external_url") val externalUrl: String?,
    @Json(name = "title_text") val titleText: String?,
    @Json(name = "body_text") val bodyText: String?,
    @Json(name = "button_text") val buttonText: String?,
    @Json(name = "url") val url: String?,
) {

    enum class Type {
        FEATURED_GAME,
        GAMES,
        EDITORIAL,
        HTML_CARD,
        MESSAGE_CARD,
        COUNTDOWN,
        BANNER,
        NOTIFICATIONS,
        WHY_TO_REGISTER,
        RATE_THE_APP,
        NEWSLETTER_SUB_CARD,
        ANONYMOUS_REMINDER,
        CUSTOM
    }

    enum class ImageType {
        ICON,
        IMAGE
    }

    /**
     * Worked out once when the object is built; a null extra_params map makes each flag false.
     */
    val isUsernameCard: Boolean = extraParams?.get("type") == "username"

    val isAchievementsCard: Boolean = extraParams?.get("type") == "achievements"

    val isBadgesCard: Boolean = extraParams?.get("type") == "badges"

    /**
     * Worked out again on each read, so "icon" gives ICON while null or an unknown string gives
     * null.
     */
    val imageTypeEnum: ImageType?
        get() = ImageType.entries.firstOrNull { it.name.equals(imageType, ignoreCase = true) }

    val typeEnum: Type?
        get() = Type.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }

    /**
     * A null enum never matches, so ofType(GAMES, BANNER) is true for "banner" and false for an
     * unknown type.
     */
    fun ofImageType(vararg types: ImageType) = types.contains(imageTypeEnum)
    fun ofType(vararg types: Type) = types.contains(typeEnum)
}
