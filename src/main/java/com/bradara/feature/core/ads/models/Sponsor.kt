package com.bradara.feature.core.ads.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A sponsor of a competition as the sponsor service gives it; SponsorJsonAdapter reads it (the
 * JSON's "colour" is backgroundColour and "secondaryColour" titleColor).
 */
@JsonClass(generateAdapter = true)
data class Sponsor(
    val code: String,
    @Json(name = "colour") val backgroundColour: String,
    val competitionAndPhase: List<String>,
    val image: String,
    val introText: IntroText?,
    val links: Map<String, String>?,
    val mainSponsor: String,
    val name: String,
    val corporateName: String?,
    @Json(name = "secondaryColour") val titleColor: String,
    val type: Type,
    val tags: List<Tag>?,
) {
    /**
     * The competition the sponsor is for: the competition id of its first "id:PHASE" entry (the
     * form the sponsors are asked for in).
     */
    val competition: String
        get() = competitionAndPhase.firstOrNull()?.substringBefore(':').orEmpty()

    /** The sponsor's id for tracking and ad requests: its code. */
    val id: String
        get() = code

    /** The sponsor's logo: the image the service gives. */
    val logoUrl: String
        get() = image

    /**
     * What a sponsor bar shows for this sponsor. The service gives one image and one colour, so the
     * dark variants are the same as the light ones.
     */
    val config: Config
        get() = Config(image, image, backgroundColour, backgroundColour)

    /** A sponsor bar's logo and background colour, for light and dark themes. */
    data class Config(
        val logoUrl: String,
        val darkLogoUrl: String,
        val backgroundColor: String,
        val darkBackgroundColor: String,
    )

    /** The sponsor's intro text by language code. */
    @JsonClass(generateAdapter = true)
    data class IntroText(
        val translations: Map<String, String> = emptyMap(),
    )

    /** The kind of sponsor; a kind the app does not know reads as UNKNOWN. */
    enum class Type {
        UNKNOWN
    }

    /** Where the app shows a sponsor; a place the app does not know reads as UNKNOWN. */
    enum class Tag {
        APP_HOME_FEED,
        APP_SPONSOR,
        APP_MATCHES,
        APP_BRACKET,
        APP_STANDINGS,
        PERFORMANCE_ZONE,
        PODCAST,
        POTM,
        TOPSCORER,
        UNKNOWN
    }
}
