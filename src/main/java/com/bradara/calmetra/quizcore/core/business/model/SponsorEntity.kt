package com.bradara.calmetra.quizcore.core.business.model

/**
 * A sponsor as the sponsors hub sends it (Gson, by field name): intro texts and links keyed by
 * upper-case language code.
 */
data class SponsorEntity(
    val image: String?,
    val introText: Map<String, Map<String, String>>?,
    val links: Map<String, String>?,
    val colour: String?,
    val secondaryColour: String?,
    val name: String?,
    val code: String?,
    val mainSponsor: String?,
)
