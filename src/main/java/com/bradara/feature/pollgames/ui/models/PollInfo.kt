package com.bradara.feature.pollgames.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * UI model of one poll, shared by every page and card of that poll.
 */
@Parcelize
data class PollInfo(
    val id: String,
    val competitionId: String,
    val title: String,
    val type: Type,
    val subType: SubType?,
    val typeName: String,
    val status: Status,
    val sponsor: PollgameSponsorModel?,
    val adVideoId: String?,
    val options: List<String>?,
    val statusModel: PollgamesStatusLabelUiModel?,
) : Parcelable {

    enum class Type { POTW, TOT, GOT, UNKNOWN }

    enum class SubType { DAY, WEEK, MATCHDAY, ROUND, TOURNAMENT, SEASON, COMPETITION, UNKNOWN }

    enum class Status { OPEN, CLOSED, RESULTS_AVAILABLE, UPCOMING, SCHEDULED, UNPUBLISHED, UNKNOWN }

    /**
     * The poll's sponsor: its name above its logo.
     */
    @Parcelize
    data class PollgameSponsorModel(
        val name: String,
        val logoUrl: String?,
        val sponsorId: String?,
    ) : Parcelable
}
