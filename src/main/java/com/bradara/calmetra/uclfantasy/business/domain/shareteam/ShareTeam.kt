package com.bradara.calmetra.uclfantasy.business.domain.shareteam

/** The shareable picture of a user's team: the page to share and its image. */
data class ShareTeam(
    val htmlUrl: String,
    val imageUrl: String
)
