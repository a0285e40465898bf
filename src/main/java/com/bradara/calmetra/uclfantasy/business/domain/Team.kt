package com.bradara.calmetra.uclfantasy.business.domain

import com.bradara.calmetra.uclfantasy.business.domain.player.VsMatch
import java.io.Serializable

/**
 * A club of the tournament as the teams feed sends it, with its logo and the start of its next
 * match (milliseconds, null when none is known).
 */
data class Team(
    val id: Int,
    val webName: String,
    val qualifiesStatus: QualifiedStatus,
    val offName: String,
    val shortName: String,
    val typeIsNational: Int,
    val countryCode: String,
    val isEliminated: String?,
    val logoUrl: String?,
    val matchStartSeconds: Long?,
    val upComingMatches: List<VsMatch>?,
) : Serializable

/**
 * Whether a club went through to the next round, as the teams feed sends it in `htStatus`; other
 * values, or none, are [NOT_APPLICABLE].
 */
enum class QualifiedStatus(val statusCode: String?) {
    QUALIFIED("1"),
    NOT_QUALIFIED("0"),
    NOT_APPLICABLE(null)
}
