package com.bradara.feature.match.api.model

import android.os.Parcelable
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.general.Stadium
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * A match as the match API gives it (MatchJsonAdapter): id, seasonYear, competition, kickOffTime
 * and status are required, the rest may be missing. Teams are missing while the draw has not
 * placed them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Match(
    val id: String,
    val fullTimeAt: Date?,
    val seasonYear: Int,
    val awayTeam: Team?,
    val homeTeam: Team?,
    val competition: MatchCompetitionData,
    val kickOffTime: KickOffTime,
    val status: MatchStatus,
    val matchAttendance: Int?,
    val lineupStatus: LineupStatus?,
    val minute: Minute?,
    val phase: Phase?,
    val condition: Condition?,
    val leg: Leg?,
    val matchday: MatchDay?,
    val playerEvents: PlayerEventsWrapper?,
    val relatedMatches: List<RelatedMatch>?,
    val referees: List<Referee>?,
    val round: Round?,
    val score: ScoreWrapper?,
    val type: MatchType?,
    val winner: WinnerWrapper?,
    val group: Group?,
    val stadium: Stadium?,
    val streamUrl: Map<String, String>?,
    val playerOfTheMatch: PlayerOfTheMatch?,
) : Parcelable {

    /** Whether the teams' line-ups are out: not yet, as a tactical formation, or in full. */
    enum class LineupStatus {
        NOT_AVAILABLE,
        TACTICAL_AVAILABLE,
        AVAILABLE
    }
}
