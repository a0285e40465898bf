/*
 * Screen arguments naming one match, adding its summary title and id to the inherited competition
 * fields.
 */
package com.bradara.feature.eidos.selritia

data class MatchSelritiaScreenArgs(
    val summaryTitle: String,
    override val competitionId : String,
    val matchId: String,
    override var seasonYear: String?,
    override var phaseName: String?
) : SelritiaScreenArgs(competitionId, seasonYear, phaseName)
