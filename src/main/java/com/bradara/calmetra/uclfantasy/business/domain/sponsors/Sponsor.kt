package com.bradara.calmetra.uclfantasy.business.domain.sponsors

import java.io.Serializable

/**
 * The game's sponsor as the screens show it: logo, the "presented by" text in the app's language,
 * the link the logo opens, banner colours, and the sponsor code sent with analytics.
 */
data class Sponsor(
    val imageUrl: String,
    val introText: String,
    val hyperLink: String,
    val backgroundColor: String,
    val secondaryColor: String?,
    val name: String?,
    val pitchImageUrl: String?,
    val sponsorCode: String?
) : Serializable

/**
 * A sponsor as the sponsors hub sends it: texts and links keyed by language code.
 */
data class SponsorEntity(
    val image: String?,
    val introText: Map<String, Map<String, String>>?,
    val links: Map<String, String>?,
    val colour: String?,
    val secondaryColour: String?,
    val name: String?,
    val code: String?
)
