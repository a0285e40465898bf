/*
 * Models one rail entry decoded from JSON by a Moshi-generated adapter, which maps the snake_case
 * keys to these properties. The non-nullable fields must be present in the JSON or decoding fails.
 * The two helpers choose display values, preferring the mobile variant of the background image and
 * body text and falling back to the general one.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RailItem(
    @Json(name = "id") val id: Int,
    @Json(name = "competition_id") val competitionId: Int,
    @Json(name = "season_year") val seasonYear: Int,
    @Json(name = "position") val position: Int,
    @Json(name = "game_api_name") val gameApiName: String,
    @Json(name = "sponsor_tags") val sponsorTags: String?,
    @Json(name = "game_status") val gameStatus: String,
    @Json(name = "title_text") val titleText: String?,
    @Json(name = "body_text") val bodyText: String?,
    @Json(name = "mobile_body_text") val mobileBodyText: String?,
    @Json(name = "button_text") val buttonText: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "tracking_id") val trackingId: String?,
    @Json(name = "bg_image") val bgImage: String?,
    @Json(name = "bg_image_mobile") val bgImageMobile: String?,
    @Json(name = "front_small_image") val frontSmallImage: String?,
    @Json(name = "front_large_image") val frontLargeImage: String?,
    @Json(name = "srp_image") val srpImage: String?,
    @Json(name = "color_title") val colorTitle: String?,
    @Json(name = "color_body") val colorBody: String?,
    @Json(name = "color_cta_text") val colorCtaText: String?,
    @Json(name = "color_cta_button") val colorCtaButton: String?,
    @Json(name = "color_cta_outline") val colorCtaOutline: String?,
    @Json(name = "color_background1") val colorBackground1: String?,
    @Json(name = "color_background2") val colorBackground2: String?,
    @Json(name = "color_background3") val colorBackground3: String?,
    @Json(name = "competition_logo") val competitionLogo: String?
) {

    // gameStatus stays a raw String, so matching a status means comparing it with value.
    enum class Status(val value: String) {
        ENABLED("enabled"),
        SOON("coming_soon")
    }

    // Empty strings count as absent. For example, bgImageMobile "" with bgImage "a.png" returns
    // "a.png". If both are null or empty, the result is null, never "".
    fun getBg(): String? {
        if (!bgImageMobile.isNullOrEmpty()) {
            return bgImageMobile
        }
        if (!bgImage.isNullOrEmpty()) {
            return bgImage
        }
        return null
    }

    // Uses the same mobile-first fallback as getBg, so an empty mobileBodyText gives way to
    // bodyText.
    fun getText(): String? {
        if (!mobileBodyText.isNullOrEmpty()) {
            return mobileBodyText
        }
        if (!bodyText.isNullOrEmpty()) {
            return bodyText
        }
        return null
    }
}
