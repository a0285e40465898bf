package com.bradara.feature.pollgames

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.graphics.toArgb
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.pollgames.api.model.Poll
import com.bradara.feature.pollgames.api.model.PollDataModel
import com.bradara.feature.pollgames.ui.models.NomineeInfo
import com.bradara.feature.pollgames.ui.models.PollCardModel
import com.bradara.feature.pollgames.ui.models.PollInfo
import com.bradara.feature.pollgames.ui.models.PollgamesStatusLabelUiModel

/**
 * No theme is passed, so card infos never carry a status label.
 */
fun PollDataModel.toPollCardModel(context: Context, galleryIndex: Int, competitionLabel: CompetitionLabelUiModel?): PollCardModel =
    PollCardModel(
        pollInfo = toPollInfo(context, null),
        nominees = nominees.mapIndexed { index, nominee ->
            nominee.toNomineeInfo(context.resources, index, this.winners, nominees.size, this.sponsorConfig?.trackingId) },
        competitionLabelUiModel = competitionLabel,
        isCardCollapsed = false,
        cardIndex = galleryIndex,
    )

fun PollDataModel.PollNominee.toNomineeInfo(
    resources: Resources,
    nomineeIndex: Int,
    winners: List<String>,
    nomineeTotal: Int,
    sponsorId: String?,
): NomineeInfo {
    val thumbnails = source.thumbnails
    val goal = this.goal
    val team = this.team
    val player = this.player
    val match = this.match
    val thumbnail = NomineeInfo.MediaItemModel.ImagesModel(
        thumbnails?.small,
        thumbnails?.medium,
        thumbnails?.large,
        thumbnails?.original,
    )

    val maxValue = source.maxValue
    val minValue = source.minValue

    // The large image is the default: it is used when either bound is missing or either bound is
    // 0.0. Otherwise medium is used when max > min, small when max < min, and large when they are
    // equal. For example, max 5.0 and min 2.0 gives medium.
    val imageSizeToUse = if (maxValue != null && minValue != null && maxValue != 0.0) {
        if (minValue != 0.0) {
            when {
                (maxValue > minValue) -> thumbnails?.medium
                (maxValue < minValue) -> thumbnails?.small
                else -> thumbnails?.large
            }
        } else {
            thumbnails?.large
        }
    } else {
        // no usable range to compare: default to the large image
        thumbnails?.large
    }

    val video = source.videoUrl?.let {
        VideoAsset.Builder(source.id)
            .setThumbnailUrl(it)
            .setImageUrl(imageSizeToUse)
            .notifyOnVideoStart(true)
            .setMaxDurationInMilli(source.minValue)
            .setResumeDurationInMilli(source.maxValue)
            .setDfpIdGroup(sponsorId)
            .setGalleryDfpId(source.dfpIdGroup)
            .build().apply {
                // Only the start event is reported for nominee videos.
                trackingEvents = listOf(VideoAsset.TrackingEvents.START)
            }
    }

    val media = NomineeInfo.MediaItemModel(
        id = source.id,
        url = imageSizeToUse ?: source.url,
        video = video,
        thumbnail = thumbnail,
        trackingId = source.externalTrackingId,
    )

    val detail = NomineeInfo.NomineeDetailInfo(
        actorId = player?.playerId ?: team?.id.orEmpty(),
        actorImage = player?.imageUrl ?: team?.logoUrl.orEmpty(),
        actorDefaultImage = title,
        flag = when {
            // Team nominees never get a flag. A player takes the logo of the side whose id matches
            // either of their team ids, with home checked before away. With no player and no
            // match, both sides of the first comparison are null, so that branch is taken and the
            // flag is null rather than EMPTY.
            team != null -> null
            player?.teamId == match?.homeTeam?.id || player?.nationalTeamId == match?.homeTeam?.id ->
                match?.homeTeam?.logoUrl?.let { ClubLogoData.of(it) }
            player?.teamId == match?.awayTeam?.id || player?.nationalTeamId == match?.awayTeam?.id ->
                match?.awayTeam?.logoUrl?.let { ClubLogoData.of(it) }

            else -> ClubLogoData.EMPTY
        },
        actorName = when {
            // For a team nominee the name line shows the opponent. An away team gets the home
            // side's translations and score first; a home team gets the away side's, again with
            // the opponent's score first.
            team != null && team.id == match?.awayTeam?.id -> PollDataModel.PollNominee.formatScore(
                resources,
                match?.scoreWrapper?.total?.home, match?.scoreWrapper?.total?.away,
                match?.homeTeam?.translationsMap
            )

            team != null && team.id == match?.homeTeam?.id -> PollDataModel.PollNominee.formatScore(
                resources,
                match?.scoreWrapper?.total?.away,
                match?.scoreWrapper?.total?.home,
                match?.awayTeam?.translationsMap,
            )

            // A team matching neither side of the match gets an empty name, as does an unmatched
            // player.
            team != null -> ""
            player?.teamId == match?.homeTeam?.id || player?.nationalTeamId == match?.homeTeam?.id ->
                match?.homeTeam?.displayName.orEmpty()

            player?.teamId == match?.awayTeam?.id || player?.nationalTeamId == match?.awayTeam?.id ->
                match?.awayTeam?.displayName.orEmpty()

            else -> ""
        },
        voteText = player?.englishName ?: title,
    )
    return NomineeInfo(
        nomineeId = id,
        detail = detail,
        match = NomineeInfo.MatchInfo(
            matchId = match?.matchId.orEmpty(),
            matchNumber = match?.matchNumber ?: 0,
            homeTeamName = match?.awayTeam?.displayName.orEmpty(),
            homeFlag = match?.awayTeam?.logoUrl?.let { ClubLogoData.of(it) },
            homeScore = match?.scoreWrapper?.total?.home.toString(),
            awayTeamName = match?.homeTeam?.displayName.orEmpty(),
            awayFlag = match?.homeTeam?.logoUrl?.let { ClubLogoData.of(it) },
            awayScore = match?.scoreWrapper?.total?.away.toString(),
        ),
        goalInfo = NomineeInfo.GoalInfo(
            minute = goal?.minute,
            extraMinute = goal?.extraMinute,
            bodyPart = when (goal?.bodyPart) {
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.LEFT -> NomineeInfo.GoalInfo.BodyPart.LEFT
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.RIGHT -> NomineeInfo.GoalInfo.BodyPart.RIGHT
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.HEAD -> NomineeInfo.GoalInfo.BodyPart.HEAD
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.OTHER -> NomineeInfo.GoalInfo.BodyPart.OTHER
                null -> null
            },
        ),
        mediaItemModel = media,
        type = null,
        winner = winners.contains(id),
        position = nomineeIndex + 1,
        nomineeTotal = nomineeTotal,
    )
}

fun PollDataModel.toPollInfo(context: Context, theme: Theme?): PollInfo {
    val type = this.type.toPollInfoType()
    val subtype = subType?.toPollInfoSubType()
    val status = this.status
    // Stays empty for UNKNOWN types and for subtypes with no title, for example POTW ignores the
    // subtype and TOT has no DAY title.
    var typeName: String = ""
    when (type) {
        PollInfo.Type.POTW -> typeName = context.getString(R.string.player_of_the_week_title)
        PollInfo.Type.TOT -> {
            when (subtype) {
                PollInfo.SubType.COMPETITION -> typeName = context.getString(R.string.team_of_the_competition_title)
                PollInfo.SubType.MATCHDAY -> typeName = context.getString(R.string.team_of_the_week_title)
                PollInfo.SubType.ROUND -> typeName = context.getString(R.string.team_of_the_round_title)
                PollInfo.SubType.SEASON -> typeName = context.getString(R.string.team_of_the_season_title)
                PollInfo.SubType.TOURNAMENT -> typeName = context.getString(R.string.team_of_the_tournament_title)
                else -> {}
            }
        }

        PollInfo.Type.GOT -> {
            when (subtype) {
                PollInfo.SubType.DAY -> typeName = context.getString(R.string.goal_of_the_day_title)
                PollInfo.SubType.COMPETITION -> typeName = context.getString(R.string.goal_of_the_competition_title)
                PollInfo.SubType.MATCHDAY -> typeName = context.getString(R.string.goal_of_the_week_title)
                PollInfo.SubType.ROUND -> typeName = context.getString(R.string.goal_of_the_round_title)
                PollInfo.SubType.SEASON -> typeName = context.getString(R.string.goal_of_the_season_title)
                PollInfo.SubType.TOURNAMENT -> typeName = context.getString(R.string.goal_of_the_tournament_title)
                else -> {}
            }
        }
        else -> {} // nothing to do...
    }

    val sponsor = sponsorConfig?.let {
        PollInfo.PollgameSponsorModel(
            it.imageUrl,
            it.clickUrl,
            it.trackingId,
            it.label,
            it.position,
        )
    }

    // The poll is trackable when at least one nominee has a non-empty video URL. A poll with no
    // nominees is never trackable.
    val isTrackable = nominees.any {
        !it.source.videoUrl.isNullOrEmpty()
    }

    // Without a theme there is no status label at all.
    val statusModel = theme?.let {
        val statusData = when (status) {
            Poll.Status.UPCOMING, Poll.Status.SCHEDULED,
            Poll.Status.UNKNOWN, Poll.Status.UNPUBLISHED -> Pair(null, null)

            // Closed and results-available share one label, drawn in the theme grey at 30% alpha.
            // Values are packed ARGB colour ints.
            Poll.Status.CLOSED, Poll.Status.RESULTS_AVAILABLE ->
                Pair(it.colors.neutrals.grey.copy(alpha = 0.3F).toArgb(), R.string.pollgame_closed)
            Poll.Status.OPEN -> Pair(it.colors.support.primary.toArgb(), R.string.pollgame_open)
        }

        // Statuses mapped to (null, null) produce no label. Both values must be present for the
        // non-null assertions below to hold.
        if (statusData.first != null && statusData.second != null) {
            PollgamesStatusLabelUiModel(
                statusResourceId = statusData.second!!,
                colorResourceId = statusData.first!!,
            )
        } else {
            null
        }
    }
    return PollInfo(
        id = id,
        title = title,
        type = type,
        subType = subtype,
        typeName = label.ifEmpty { typeName },
        url = this.url,
        status = status.toPollInfoStatus(),
        totalVotes = this.votes,
        sponsor = sponsor,
        null,
        isWinnerVisible = this.winners.isNotEmpty(),
        statusModel = statusModel,
        thumbnailUrl = this.imageUrl,
        winnerIds = this.winners,
        flagged = this.isFlagged,
        trackingInfo = PollInfo.TrackingInfo(this.trackingId, this.trackingName, isTrackable),
    )
}

private fun Poll.Status.toPollInfoStatus() = when (this) {
    Poll.Status.OPEN -> PollInfo.Status.OPEN
    Poll.Status.CLOSED -> PollInfo.Status.CLOSED
    Poll.Status.RESULTS_AVAILABLE -> PollInfo.Status.RESULTS_AVAILABLE
    Poll.Status.UPCOMING -> PollInfo.Status.UPCOMING
    Poll.Status.SCHEDULED -> PollInfo.Status.SCHEDULED
    Poll.Status.UNPUBLISHED -> PollInfo.Status.UNPUBLISHED
    Poll.Status.UNKNOWN -> PollInfo.Status.UNKNOWN
}

fun Poll.Type.toPollInfoType() = when (this) {
    Poll.Type.POTW -> PollInfo.Type.POTW
    Poll.Type.TOT -> PollInfo.Type.TOT
    Poll.Type.GOT -> PollInfo.Type.GOT
    Poll.Type.UNKNOWN -> PollInfo.Type.UNKNOWN
}

fun Poll.SubType.toPollInfoSubType() = when (this) {
    Poll.SubType.COMPETITION -> PollInfo.SubType.COMPETITION
    Poll.SubType.MATCHDAY -> PollInfo.SubType.MATCHDAY
    Poll.SubType.ROUND -> PollInfo.SubType.ROUND
    Poll.SubType.SEASON -> PollInfo.SubType.SEASON
    Poll.SubType.TOURNAMENT -> PollInfo.SubType.TOURNAMENT
    Poll.SubType.DAY -> PollInfo.SubType.DAY
    Poll.SubType.UNKWOWN -> PollInfo.SubType.UNKNOWN
}
