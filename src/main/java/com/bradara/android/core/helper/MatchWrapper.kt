package com.bradara.android.core.helper

import android.os.Parcelable
import com.bradara.android.core.component.data.LiveScoreDataModel
import com.bradara.android.core.rest.selritia.SelriTiaInfoHolder
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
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
    val matchDataModel: MatchDataModelImpl
) : BaseTeaser(), SelriTiaInfoHolder, MatchDataModel, Parcelable {

    enum class AggregateType {
        AGGREGATE_SHORT,
        AGGREGATE_SHORT_WITH_REASON,
        AGGREGATE_SHORT_WITH_PENALTIES,
        FIRST_LEG_LONG,
        FIRST_LEG_SHORT
    }

    var goalSystemTime: Int? = null
    var isLiveScoreUpdated = false
    var broadcasters: List<Any?> = emptyList()
    var previousPhase: MatchPhaseModel? = null
    var previousStatus: MatchStatusModel? = null
    var relatedArticle: ContentTeaser? = null
    var highlightsVideo: ContentTeaser? = null
    var selriTiaInfo: SelriTiaInfo? = null
    var mediaAccessRights: MediaAccessRights? = null
    var liveScoreDataModel: LiveScoreDataModel? = null

    companion object {
        fun create(matchDataModel: MatchDataModelImpl): MatchWrapper {
            return MatchWrapper(matchDataModel)
        }
    }

    /**
     * These are set once from the wrapped match at construction. They do not follow later live
     * score updates.
     */
    override var id: String = matchDataModel.id
    override var competitionId: String? = matchDataModel.competitionId
    /**
     * Whenever liveScoreDataModel is non-null, every value is read from it. This happens even if a
     * nullable field there is null; there is no per-field fallback to matchDataModel.
     */
    override val phase: MatchPhaseModel?
        get() = liveScoreDataModel.let { if (it != null) it.phase else matchDataModel.phase }
    override val status: MatchStatusModel
        get() = liveScoreDataModel.let { if (it != null) it.status else matchDataModel.status }

    fun getMatchDate(): Date = liveScoreDataModel.let { if (it != null) it.matchDate else matchDataModel.matchDate }

    fun getAwayTeamScore(): TeamScoreDataModel? =
        liveScoreDataModel.let { if (it != null) it.awayTeamScore else matchDataModel.awayTeamScore }

    fun getHomeTeamScore(): TeamScoreDataModel? =
        liveScoreDataModel.let { if (it != null) it.homeTeamScore else matchDataModel.homeTeamScore }

    fun getMatchLabel(): String? = liveScoreDataModel.let { if (it != null) it.matchLabel else matchDataModel.matchLabel }

    fun getWinnerState(): MatchWinnerStateModel {
        // Team ids always come from the wrapped match. Only the win reason and winning team id can
        // come from live data.
        val homeTeamId = matchDataModel.homeTeam.id
        val awayTeamId = matchDataModel.awayTeam.id
        val live = liveScoreDataModel
        return MatchWinnerStateModel.of(
            homeTeamId,
            awayTeamId,
            if (live != null) live.winnerReasonModel else matchDataModel.regularWinnerReason,
            if (live != null) live.winnerTeamId else matchDataModel.regularWinnerTeamId
        )
    }

    fun getAggregateWinnerState(): MatchWinnerStateModel {
        val homeTeamId = matchDataModel.homeTeam.id
        val awayTeamId = matchDataModel.awayTeam.id
        val live = liveScoreDataModel
        return MatchWinnerStateModel.of(
            homeTeamId,
            awayTeamId,
            if (live != null) live.aggregateWinnerReason else matchDataModel.aggregateWinnerReason,
            if (live != null) live.aggregateWinnerTeamId else matchDataModel.aggregateWinnerTeamId
        )
    }

    fun getLineupStatus(): LineupStatusModel? =
        liveScoreDataModel.let { if (it != null) it.lineupStatus else matchDataModel.lineupStatus }

    /**
     * There is no fallback here. This returns null whenever no live score data is attached.
     */
    fun getMatchEvents(): List<*>? = liveScoreDataModel?.matchEvents

    fun getAggregateScore(): String? {
        // The aggregate source depends on match type. Second legs use secondLegAggregateScore, and
        // unlisted types return null.
        when (matchDataModel.matchType) {
            MatchTypeModel.FIRST_LEG, MatchTypeModel.GROUP_STAGE, MatchTypeModel.SINGLE -> {
                return liveScoreDataModel.let { if (it != null) it.aggregateScore else matchDataModel.aggregateScore }
            }
            MatchTypeModel.SECOND_LEG -> {
                return liveScoreDataModel.let {
                    if (it != null) it.secondLegAggregateScore else matchDataModel.secondLegAggregateScore
                }
            }
            else -> return null
        }
    }

    fun getEventList() = liveScoreDataModel.let { if (it != null) it.events else matchDataModel.events }

    fun getGoalEvents() = liveScoreDataModel.let { if (it != null) it.goalEvents else matchDataModel.goalEvents }

    fun getRoundName(): String? {
        return matchDataModel.round?.phase?.name
    }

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
            // away (a past kickoff is negative and counts), or when the live blog is not followed
            // (null or false).
            isUpcoming -> getMinutesSinceKickoff() != null && getMinutesSinceKickoff()!! <= 15 * 60 * 1000 || selriTiaInfo?.isFollowed != true
            else -> {
                if (isFinished) {
                    val today = Calendar.getInstance()
                    val matchDate = Calendar.getInstance()
                    matchDate.time = matchDataModel.kickOffDate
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
        return if (matchDataModel.kickOffDateTime != null) {
            val now = Calendar.getInstance()
            val kickoff = Calendar.getInstance()
            kickoff.time = matchDataModel.kickOffDate

            kickoff.timeInMillis - now.timeInMillis
        } else {
            null
        }
    }

    override fun toString(): String {
        return "MatchWrapper{" +
                "matchDataModel=" + matchDataModel +
                ", lastShownGoalEvent=null" +
                ", lastShownHeadsUpGoalEvent=null" +
                ", goalSystemTime=null" +
                ", isLiveScoreUpdated=" + isLiveScoreUpdated +
                ", broadcasters=" + broadcasters +
                ", previousPhase=" + previousPhase +
                ", previousStatus=" + previousStatus +
                ", additionalHighlightsVideos=null" +
                ", relatedArticle=" + relatedArticle +
                ", highlightsVideo=" + highlightsVideo +
                ", selriTiaInfo=" + selriTiaInfo +
                ", mediaAccessRights=" + mediaAccessRights +
                ", liveScoreDataModel=" + liveScoreDataModel +
                ", id='" + matchDataModel.id + '\'' +
                ", competitionId='" + matchDataModel.competitionId + '\'' +
                '}'
    }
}
