package com.bradara.feature.pollgames.api.model

import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.match.api.model.Match
import java.util.Date

/**
 * A poll as PollGamesApiService builds it from a [Poll]: localized texts, nominees joined with
 * their match, goal, media, player and team, the sponsor and the preroll ad URL.
 */
data class PollDataModel(
    val id: String,
    val competitionId: String,
    val type: Poll.Type,
    val subtitle: String,
    val subType: Poll.SubType?,
    val title: String,
    val startDate: Date,
    val endDate: Date,
    val status: Poll.Status,
    /** The ids of the poll's winning nominees. */
    val nomineeIds: List<String>,
    val nominees: List<PollNominee>,
    val sponsor: SponsorModel.Config?,
    val preroll: String?,
    val titleEn: String,
    val subtitleEn: String,
    val isCurrentPoll: Boolean,
    /** Video source by nominee id. */
    val videoSources: Map<String, String?>,
) {

    data class PollNominee(
        val nomineeId: String,
        val match: Match?,
        val goal: Poll.Nominee.Asset.GoalAsset.Goal?,
        val mediaItem: MediaItem,
        val player: Player?,
        val team: Team?,
    )

    /**
     * hlsUrl, the video size and the duration are set only when the media access rights allow it.
     */
    data class MediaItem(
        val id: String,
        val title: String,
        val hlsUrl: String?,
        val videoSourceUrl: String,
        val images: Images,
        val videoHeight: Double?,
        val videoWidth: Double?,
        val duration: Int?,
    ) {
        data class Images(
            val wideImageUrl: String?,
            val portraitImageUrl: String?,
            val squareImageUrl: String?,
            val ultrawideImageUrl: String?,
        )
    }

    /**
     * The sponsor as the sponsors service gives it; colours are colour strings.
     */
    data class SponsorModel(
        val name: String,
        val logoUrl: String?,
        val sponsorId: String?,
        val introText: IntroText?,
        val primaryColor: String,
        val secondaryColor: String,
    ) {
        /** Intro text by language. */
        data class IntroText(val texts: Map<String, String>)

        /**
         * The sponsor of one poll: intro text in the current language, colours parsed to ints.
         */
        data class Config(
            val introText: String,
            val name: String,
            val sponsorId: String?,
            val primaryColor: Int,
            val secondaryColor: Int,
        )
    }
}
