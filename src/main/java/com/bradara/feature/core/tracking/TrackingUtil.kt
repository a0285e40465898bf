/*
 * Writes analytics parameters into Android Bundles. Screen properties go under ScreenProperty
 * parameter keys. Id lists are joined with commas, match names use a dash, and the page language
 * is upper-cased. createTeamBundle builds a fresh bundle from a team through putTeamIds and
 * putCompetitionIds, then adds the team id as the third content section. createVideoBundle fills a
 * new bundle under literal video keys, and getPhaseName maps a competition phase to its tracking
 * label.
 */
package com.bradara.feature.core.tracking

import android.os.Bundle
import android.text.TextUtils
import com.bradara.feature.common.api.competition.models.team.TeamDataModelImpl
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.core.tracking.TrackingKey.ScreenProperty
import com.bradara.feature.core.tracking.TrackingKey.ScreenProperty.COMPETITION_ID_TICKETS
import com.bradara.feature.core.tracking.TrackingKey.ScreenProperty.CONTENT_SECTION_3
import com.bradara.feature.core.tracking.TrackingKey.ScreenProperty.MATCH_ID
import com.bradara.feature.core.tracking.TrackingKey.ScreenProperty.MATCH_NAME
import com.bradara.feature.core.tracking.TrackingKey.ScreenProperty.MATCH_STATUS
import com.bradara.feature.core.tracking.TrackingKey.ScreenProperty.PAGE_LANGUAGE
import com.bradara.feature.core.tracking.TrackingKey.ScreenProperty.TEAM_ID
import com.bradara.feature.core.tracking.TrackingNamingHelper.buildMatchName

object TrackingUtil {

    fun putCompetitionIds(
        params: Bundle,
        competitionIds: List<String>,
        isTicketing: Boolean,
    ) {
        // An empty list writes nothing, so a value already stored under either key stays; ["1",
        // "5"] is stored as "1,5".
        if (competitionIds.isNotEmpty()) {
            val commaSeparatedList = StringBuilder()
            val iter = competitionIds.iterator()
            while (iter.hasNext()) {
                commaSeparatedList.append(iter.next())
                // The comma goes only between items, never after the last one.
                if (iter.hasNext()) {
                    commaSeparatedList.append(",")
                }
            }
            // The flag picks one of the two keys; the other key is not touched.
            if (isTicketing) {
                params.putString(COMPETITION_ID_TICKETS.parameterKey, commaSeparatedList.toString())
            } else {
                params.putString(ScreenProperty.COMPETITION_ID.parameterKey, commaSeparatedList.toString())
            }
        }
    }

    fun putMatchId(params: Bundle, matchId: String) {
        params.putString(MATCH_ID.parameterKey, matchId)
    }

    /**
     * Adds the match_name field to [params] to be sent further.
     *
     * @param params where the MATCH_NAME will be added to
     * @param homeTeam the home team
     * @param awayTeam the away team
     */
    fun putMatchName(params: Bundle, homeTeam: String, awayTeam: String) {
        // A non-empty separator makes the helper join the names directly, so "A" and "B" give
        // "A-B".
        params.putString(MATCH_NAME.parameterKey, buildMatchName(homeTeam, awayTeam, "-"))
    }

    fun putMatchStatus(params: Bundle, matchStatus: String) {
        params.putString(MATCH_STATUS.parameterKey, matchStatus)
    }

    /**
     * Adds the [ScreenProperty.PAGE_LANGUAGE] field to [params] to be sent further.
     */
    fun putPageLanguage(params: Bundle, language: String) {
        // Kotlin's uppercase() ignores the device locale, so "en" becomes "EN" everywhere.
        params.putString(PAGE_LANGUAGE.parameterKey, language.uppercase())
    }

    fun putPartners(params: Bundle, sponsorCode: String) {
        params.putString(ScreenProperty.PARTNERS.parameterKey, sponsorCode)
    }

    fun putTeamIds(params: Bundle, teamIds: List<String>) {
        // Same comma join as putCompetitionIds, and an empty list likewise leaves the bundle
        // unchanged.
        if (teamIds.isNotEmpty()) {
            val commaSeparatedList = StringBuilder()
            val iter = teamIds.iterator()
            while (iter.hasNext()) {
                commaSeparatedList.append(iter.next())
                if (iter.hasNext()) {
                    commaSeparatedList.append(",")
                }
            }
            params.putString(TEAM_ID.parameterKey, commaSeparatedList.toString())
        }
    }

    fun createTeamBundle(teamDataModel: TeamDataModelImpl?): Bundle {
        val teamDetailParams = Bundle()
        // A null team yields an empty bundle.
        if (teamDataModel != null) {
            putTeamIds(teamDetailParams, listOf(teamDataModel.id))
            val competitionId = teamDataModel.competitionId
            // The competition id is written only when the team carries one, and always under the
            // non-ticketing key.
            if (competitionId != null) {
                // Use the competitionId from the team that we have requested the page for.
                putCompetitionIds(
                    teamDetailParams,
                    listOf(competitionId),
                    false,
                )
            }
            // Add the team id to the third content section.
            teamDetailParams.putString(CONTENT_SECTION_3.parameterKey, teamDataModel.id)
        }
        return teamDetailParams
    }

    /**
     * Create a bundle for video tracking
     */
    fun createVideoBundle(
        screenName: String?,
        videoId: String?,
        label: String,
        videoPlayer: String = "native",
        videoCurrentTime: String?,
        videoDuration: String?,
        watchTimeInSeconds: String?,
        nugFormat: String?,
        format: String? = null,
        videoPercent: String?,
        isAutoplay: Boolean,
        isLiveStream: Boolean,
        isFullscreen: Boolean?,
        streamingType: String?,
        videoWidth: String?,
        videoHeight: String?,
        partners: String? = null,
        extraProperties: Bundle? = null,
    ): Bundle = Bundle().apply {
        // TextUtils.isEmpty treats null and "" alike, so such optional values are left out instead
        // of stored.
        if (!TextUtils.isEmpty(screenName)) {
            putString("screen_name", screenName)
        }
        // The title is written on every call, even when it is empty.
        putString("video_title", label)

        if (!TextUtils.isEmpty(videoId)) {
            putString("video_id", videoId)
        }
        if (!TextUtils.isEmpty(videoCurrentTime)) {
            putString("video_current_time", videoCurrentTime)
        }
        // Defaults to "native"; passing an empty string drops the key.
        if (!TextUtils.isEmpty(videoPlayer)) {
            putString("video_player", videoPlayer)
        }
        if (!TextUtils.isEmpty(watchTimeInSeconds)) {
            putString("watch_time_in_seconds", watchTimeInSeconds)
        }
        if (!TextUtils.isEmpty(videoPercent)) {
            putString("video_percent", videoPercent)
        }
        // Live streams skip the duration; otherwise it is written even when null.
        if (!isLiveStream) {
            putString("video_duration", videoDuration)
        }
        if (!TextUtils.isEmpty(nugFormat)) {
            putString("video_type", nugFormat)
        }
        if (!TextUtils.isEmpty(format)) {
            putString("video_url", format)
        }
        // Autoplay is recorded as "auto", anything else as "manual".
        putString("video_interaction", if (isAutoplay) "auto" else "manual")
        // Written only when the fullscreen state is known, as "true" or "false".
        isFullscreen?.let { putString("video_fullscreen", it.toString()) }
        // Written on every call, a null value included.
        putString("streaming_type", streamingType)

        if (!isLiveStream) {
            // Same rule as the duration: skipped for live streams, otherwise written even if null.
            putString("video_width", videoWidth)
        }
        if (!isLiveStream && videoHeight != null) {
            // Height additionally needs a non-null value, unlike width.
            putString("video_height", videoHeight)
        }
        if (partners != null) {
            putString("partners", partners)
        }
        // Copy any extra properties into the bundle as strings.
        if (null != extraProperties) {
            // Extra properties are copied last, so a key matching one set above overwrites it;
            // values that are null or not Strings come out as "".
            val keys = extraProperties.keySet()
            if (keys != null) {
                for (key: String in keys) {
                    putString(key, extraProperties.getString(key, ""))
                }
            }
        }
    }

    fun getPhaseName(competitionPhase: CompetitionPhaseModel): String {
        // Every phase other than the three listed maps to "all".
        return when (competitionPhase) {
            CompetitionPhaseModel.TOURNAMENT -> "tournament"
            CompetitionPhaseModel.PREQUALIFYING -> "prequalifying"
            CompetitionPhaseModel.QUALIFYING -> "qualifying"
            else -> "all"
        }
    }
}
