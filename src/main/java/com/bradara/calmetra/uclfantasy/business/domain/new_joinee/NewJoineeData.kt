package com.bradara.calmetra.uclfantasy.business.domain.new_joinee

import java.io.Serializable

/**
 * The managers who joined the user's leagues since the last visit: cnt is the count as the feed
 * sends it (text), lgDet one entry per joinee. Serializable, as the new-manager sheet takes it as
 * an argument.
 */
data class NewJoineeData(
    val cnt: String?,
    val lgDet: List<NewJoineeLeagueDetails>
) : Serializable
