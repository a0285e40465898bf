package com.bradara.android.core.helper

import android.os.Parcelable
import com.bradara.android.core.component.data.LiveScoreDataModel
import com.bradara.android.core.rest.selritia.SelriTiaInfoHolder
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import com.bradara.feature.common.datamodels.broadcasters.MatchBroadcasterDataModel
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.isAbandoned
import com.bradara.feature.common.datamodels.general.isBreak
import com.bradara.feature.common.datamodels.general.isCancelled
import com.bradara.feature.common.datamodels.general.isSuspended
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchDataModel
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchTypeModel
import com.bradara.feature.match.ui.data.legacy.MatchWinnerStateModel
import com.bradara.feature.match.ui.data.legacy.WinReasonModel
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModel
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.mas.model.MediaAccessRights
import kotlinx.parcelize.Parcelize
import java.util.Calendar
import java.util.Date

/**
 * Wrapper for matches adding the fields required by the live score component.
 * Live score values take precedence over the wrapped match data when present.
 */
@Parcelize
class MatchWrapper(
    val matchData: MatchDataModelImpl,
    var goalSystemTime: Int? = null,
    var isLiveScoreUpdated: Boolean = false,
    var broadcasters: List<MatchBroadcasterDataModel> = emptyList(),
    var previousPhase: MatchPhaseModel? = null,
    var previousStatus: MatchStatusModel? = null,
    var relatedArticle: ContentTeaser? = null,
    var highlightsVideo: ContentTeaser? = null,
    var selriTiaInfo: SelriTiaInfo? = null,
    var mediaAccessRights: MediaAccessRights? = null,
    var liveScoreData: LiveScoreDataModel? = null,
    /** New live blog posts since the user last looked (the post counter's count for this match). */
    var newUpdatesCount: Int? = null,
    /** The match's place in the list it is shown in (the match centre's getMatchUnitAt sets it). */
    var position: Int = 0
) : BaseTeaser(), SelriTiaInfoHolder, MatchDataModel, Parcelable {

    enum class AggregateType {
        AGGREGATE_SHORT,
        AGGREGATE_SHORT_WITH_REASON,
        AGGREGATE_SHORT_WITH_PENALTIES,
        FIRST_LEG_LONG,
        FIRST_LEG_SHORT
    }

    companion object {
        fun create(matchData: MatchDataModelImpl): MatchWrapper {
            return MatchWrapper(matchData)
        }
    }

    /**
     * These are set once from the wrapped match at construction. They do not follow later live
     * score updates.
     */
    override var id: String = matchData.id
    override var competitionId: String? = matchData.competitionId
    /**
     * Whenever liveScoreData is non-null, every value is read from it. This happens even if a
     * nullable field there is null; there is no per-field fallback to matchData.
     */
    override val phase: MatchPhaseModel?
        get() = liveScoreData.let { if (it != null) it.phase else matchData.phase }
    override val status: MatchStatusModel
        get() = liveScoreData.let { if (it != null) it.status else matchData.status }

    /** Live scores carry no date, so this is always the wrapped match's kick-off. */
    val matchDate: Date
        get() = matchData.resolveKickOffDateTime()

    val awayTeamScore: TeamScoreDataModel?
        get() = liveScoreData.let { if (it != null) it.awayTeamScore else matchData.awayTeamScore }

    val homeTeamScore: TeamScoreDataModel?
        get() = liveScoreData.let { if (it != null) it.homeTeamScore else matchData.homeTeamScore }

    val winnerState: MatchWinnerStateModel
        get() {
            // Team ids always come from the wrapped match. Only the win reason and winning team id
            // can come from live data.
            val homeTeamId = matchData.homeTeam.id
            val awayTeamId = matchData.awayTeam.id
            val live = liveScoreData
            return MatchWinnerStateModel.winnerState(
                homeTeamId,
                awayTeamId,
                if (live != null) live.winnerReasonModel else matchData.regularWinnerReason,
                if (live != null) live.winnerTeamId else matchData.regularWinnerTeamId
            )
        }

    val aggregateWinnerState: MatchWinnerStateModel
        get() {
            val homeTeamId = matchData.homeTeam.id
            val awayTeamId = matchData.awayTeam.id
            val live = liveScoreData
            return MatchWinnerStateModel.winnerState(
                homeTeamId,
                awayTeamId,
                if (live != null) live.aggregateWinnerReason else matchData.aggregateWinnerReason,
                if (live != null) live.aggregateWinnerTeamId else matchData.aggregateWinnerTeamId
            )
        }

    val winnerReason: WinReasonModel?
        get() = liveScoreData.let { if (it != null) it.winnerReasonModel else matchData.regularWinnerReason }

    val winnerReasonDisplayText: String?
        get() = liveScoreData.let { if (it != null) it.winnerReasonDisplayText else matchData.regularWinnerReasonDisplayText }

    val lineupStatus: LineupStatusModel?
        get() = liveScoreData.let { if (it != null) it.lineupStatus else matchData.lineupStatus }

    /** The scorers' events: from the live score when attached, else from the wrapped match. */
    val goalEvents: List<Parcelable>
        get() = liveScoreData.let { if (it != null) it.scorerPlayerEventsList else matchData.scorerList }

    val roundName: String?
        get() = matchData.round?.phase?.name

    /**
     * Returns true if the match is live, or kicks off within 15 minutes or is not followed by a live blog,
     * or finished within the last 48 hours, or finished with a highlights video and no media access rights.
     * Abandoned, postponed, cancelled and suspended matches return false.
     */
    fun isLiveOrRecent(): Boolean {
        // Branch order matters. Live or break wins first, then abandoned, postponed, cancelled and
        // suspended rule out the rest before upcoming is checked.
        return when {
            isLive || isBreak() -> true
            isAbandoned() || isPostponed || isCancelled() || isSuspended() -> false
            // The value is in milliseconds: 15 * 60 * 1000 = 900,000, which is 15 minutes. Because
            // && binds tighter than ||, this is true when kickoff is known and at most 15 minutes
            // away (a past kickoff is negative and counts), or when the live blog has no active
            // reporter (none loaded, or inactive).
            isUpcoming -> getMinutesSinceKickoff() != null && getMinutesSinceKickoff()!! <= 15 * 60 * 1000 || selriTiaInfo?.matchReporterActive != true
            else -> {
                if (isFinished) {
                    val today = Calendar.getInstance()
                    val matchDate = Calendar.getInstance()
                    matchDate.time = matchData.kickOffDate
                    // 60 * 60 * 1000 * 48 = 172,800,000 ms, which is 48 hours and fits in an Int.
                    // It is widened to Long in the comparison below.
                    val maxStartingTime = 60 * 60 * 1000 * 48
                    if ((today.timeInMillis - matchDate.timeInMillis) <= maxStartingTime) {
                        return true
                    }
                }
                // This is reached by finished matches older than 48 hours and by any other status.
                // It is true only for a finished match with a highlights video and no media access
                // rights.
                isFinished && highlightsVideo != null && mediaAccessRights == null
            }
        }
    }

    /**
     * Gets the time from now until the kickoff of the match
     * @return milliseconds until kickoff, null if kickoff is unknown
     */
    fun getMinutesSinceKickoff(): Long? {
        // Returns null when kickOffTime is null. Otherwise the result is kickoff minus now,
        // computed from kickOffDate: positive before kickoff and negative after.
        return if (matchData.kickOffDateTime != null) {
            val now = Calendar.getInstance()
            val kickoff = Calendar.getInstance()
            kickoff.time = matchData.kickOffDate

            kickoff.timeInMillis - now.timeInMillis
        } else {
            null
        }
    }

    override fun toString(): String {
        return "MatchWrapper{" +
                "matchData=" + matchData +
                ", lastShownGoalEvent=null" +
                ", lastShownHeadsUpGoalEvent=null" +
                ", goalSystemTime=" + goalSystemTime +
                ", isLiveScoreUpdated=" + isLiveScoreUpdated +
                ", broadcasters=" + broadcasters +
                ", previousPhase=" + previousPhase +
                ", previousStatus=" + previousStatus +
                ", additionalHighlightsVideos=null" +
                ", relatedArticle=" + relatedArticle +
                ", highlightsVideo=" + highlightsVideo +
                ", selriTiaInfo=" + selriTiaInfo +
                ", mediaAccessRights=" + mediaAccessRights +
                ", liveScoreData=" + liveScoreData +
                ", id='" + matchData.id + '\'' +
                ", competitionId='" + matchData.competitionId + '\'' +
                '}'
    }
}
