package com.bradara.feature.eidos.selritia

import java.util.Date

/**
 * A live blog screen opened for a draw: the draw's first round, its date and commentary status,
 * and the summary title. The season is not known here.
 */
data class DrawSelritiaScreenArgs(
    override val competitionId: String,
    val roundId: String,
    val date: Date,
    val commentaryStatus: Status,
    val summaryTitle: String,
    val drawId: String,
    val drawName: String?,
    override var phaseName: String?,
) : SelritiaScreenArgs(competitionId, null, phaseName) {

    override var seasonYear: String? = null

    /** The draw's commentary status; the names are those of the draw API's status. */
    enum class Status { UPCOMING, LIVE, FINISHED }
}
