/*
 * Turns a poll's data model and its nominees into the UI models that a poll card displays.
 * toPollCardModel calls toPollInfo with no theme, so cards built that way carry no status label.
 * It then maps each nominee through toNomineeInfo, passing the poll's nomineeIds as the winners
 * and the poll sponsor's id. toNomineeInfo chooses a thumbnail from the video's aspect ratio and
 * builds a playable asset only when an HLS URL exists. toPollInfo resolves a localized title from
 * type and subtype and, when given a theme, a coloured status label; the enum converters at the
 * end translate API enums to their UI counterparts.
 */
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
 * The zero-based index from mapIndexed is passed as-is, because toNomineeInfo makes it one-based.
 * Passing a null theme to toPollInfo means pollInfo.statusModel is always null on this path.
 */
fun PollDataModel.toPollCardModel(context: Context, galleryIndex: Int, competitionLabel: CompetitionLabelUiModel?): PollCardModel =
    PollCardModel(
        pollInfo = toPollInfo(context, null),
        nominees = nominees.mapIndexed { index, nominee ->
            nominee.toNomineeInfo(context.resources, index, this.nomineeIds, nominees.size, this.sponsor?.sponsorId) },
        competitionLabelUiModel = competitionLabel,
        isCardCollapsed = false,
        cardIndex = galleryIndex,
    )

/**
 * [winners] are the poll's winning nominee ids (the poll's winners, kept in PollDataModel.nomineeIds).
 */
fun PollDataModel.PollNominee.toNomineeInfo(
    resources: Resources,
    nomineeIndex: Int,
    winners: List<String>,
    nomineeTotal: Int,
    sponsorId: String?,
): NomineeInfo {
    val source = mediaItem
    val goal = this.goal
    val team = this.team
    val player = this.player
    val match = this.match

    // Width and height are copied into locals so the null checks below smart-cast them for the
    // comparisons. For example, 1920 by 1080 selects the wide image and 1080 by 1920 selects the
    // portrait one.
    val maxValue = source.videoWidth
    val minValue = source.videoHeight

    // The square image is the default: it is used when either bound is missing or either bound is
    // 0.0. Otherwise the wide one is used when width > height, the portrait one when width < height,
    // and the square one when they are equal.
    val imageSizeToUse = if (maxValue != null && minValue != null && maxValue != 0.0) {
        if (minValue != 0.0) {
            when {
                (maxValue > minValue) -> source.images.wideImageUrl
                (maxValue < minValue) -> source.images.portraitImageUrl
                else -> source.images.squareImageUrl
            }
        } else {
            source.images.squareImageUrl
        }
    } else {
        // no usable range to compare: default to the square image
        source.images.squareImageUrl
    }

    // When hlsUrl is null there is no playable video, and only the thumbnail is shown. The
    // builder's result is copied so that START is the only tracking event.
    val video = source.hlsUrl?.let {
        VideoAsset.Builder(source.id)
            .withUrl(it)
            .withPhotoUrl(imageSizeToUse)
            .withWidth(source.videoWidth)
            .withHeight(source.videoHeight)
            .withSponsor(sponsorId)
            .withTitle(source.title)
            .build().copy(
                trackingEvents = listOf(VideoAsset.TrackingEvents.START)
            )
    }

    // If the chosen image URL is null, the thumbnail falls back to the wide image, and then to an
    // empty string. For example, a null square URL with a present wide URL uses the wide one.
    val media = NomineeInfo.MediaItemModel(
        id = source.id,
        video = video,
        thumbnail = imageSizeToUse ?: source.images.wideImageUrl.orEmpty(),
        duration = source.duration,
    )

    // The name falls back from the player's international name to the team's display name, then to
    // the media title. The image falls back from the player's image to the team logo, and is null
    // when neither exists.
    val detail = NomineeInfo.DetailInfo(
        name = player?.internationalName ?: team?.displayName ?: source.title,
        imageUrl = player?.imageUrl ?: team?.logoUrl,
    )
    // The index becomes one-based, so the first nominee shows as 1. isWinner is true only when
    // this nomineeId appears in winners. The player's name reuses detail.name, so it can hold a
    // team name or a media title. When match is null, the names and scores are empty strings and
    // the logos are null.
    return NomineeInfo(
        nomineeId = nomineeId,
        index = nomineeIndex + 1,
        isWinner = winners.contains(nomineeId),
        detailInfo = detail,
        player = NomineeInfo.PlayerInfo(
            id = player?.id.orEmpty(),
            internationalName = detail.name,
        ),
        matchInfo = NomineeInfo.MatchInfo(
            id = match?.id.orEmpty(),
            seasonYear = match?.seasonYear?.toString(),
            homeTeamName = match?.homeTeam?.displayName.orEmpty(),
            homeTeamLogo = match?.homeTeam?.logoUrl?.let { ClubLogoData.of(it) },
            homeScore = match?.score?.total?.home?.toString().orEmpty(),
            awayTeamName = match?.awayTeam?.displayName.orEmpty(),
            awayTeamLogo = match?.awayTeam?.logoUrl?.let { ClubLogoData.of(it) },
            awayScore = match?.score?.total?.away?.toString().orEmpty(),
        ),
        goalInfo = NomineeInfo.GoalInfo(
            minute = goal?.minute,
            extraMinute = null,
            bodyPart = when (goal?.bodyPart) {
                // The body-part enums map one to one, and a missing goal or body part gives null.
                // extraMinute is always null here.
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.LEFT -> NomineeInfo.GoalInfo.BodyPart.LEFT
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.RIGHT -> NomineeInfo.GoalInfo.BodyPart.RIGHT
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.HEAD -> NomineeInfo.GoalInfo.BodyPart.HEAD
                Poll.Nominee.Asset.GoalAsset.Goal.BodyPart.OTHER -> NomineeInfo.GoalInfo.BodyPart.OTHER
                null -> null
            },
        ),
        mediaItem = media,
    )
}

/**
 * typeName stays an empty string when the type is UNKNOWN or no branch matches the subtype. For
 * example, TOT with subtype DAY or a null subtype gives "". POTW uses the player-of-the-week title
 * whatever the subtype is.
 */
fun PollDataModel.toPollInfo(context: Context, theme: Theme?): PollInfo {
    val type = this.type.toPollInfoType()
    val subtype = subType?.toPollInfoSubType()
    val status = this.status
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

    // The sponsor keeps only its name and id, and the middle argument is always null.
    val sponsor = sponsor?.let {
        PollInfo.PollgameSponsorModel(
            it.name,
            null,
            it.sponsorId,
        )
    }

    // With a null theme, statusModel is null. With a theme, UPCOMING, SCHEDULED, UNKNOWN and
    // UNPUBLISHED give no label. CLOSED and RESULTS_AVAILABLE share the closed label on neutral
    // text03 at 30% alpha, and OPEN uses support01.
    val statusModel = theme?.let {
        val statusData = when (status) {
            Poll.Status.UPCOMING, Poll.Status.SCHEDULED,
            Poll.Status.UNKNOWN, Poll.Status.UNPUBLISHED -> Pair(null, null)

            Poll.Status.CLOSED, Poll.Status.RESULTS_AVAILABLE ->
                Pair(it.colors.neutral.text03.copy(alpha = 0.3F).toArgb(), R.string.pollgame_closed)
            Poll.Status.OPEN -> Pair(it.colors.support.support01.toArgb(), R.string.pollgame_open)
        }

        // A label is built only when both the colour and the string resource are present, which is
        // why the following !! cannot throw.
        if (statusData.first != null && statusData.second != null) {
            PollgamesStatusLabelUiModel(
                labelResId = statusData.second!!,
                backgroundColor = statusData.first!!,
            )
        } else {
            null
        }
    }
    // adVideoId comes from the poll's preroll, and options is always null here.
    return PollInfo(
        id = id,
        competitionId = competitionId,
        title = title,
        type = type,
        subType = subtype,
        typeName = typeName,
        status = status.toPollInfoStatus(),
        sponsor = sponsor,
        adVideoId = preroll,
        options = null,
        statusModel = statusModel,
    )
}

/**
 * This when lists every constant without an else. Adding a Poll.Status constant breaks compilation
 * until it is handled here and in the status when inside toPollInfo.
 */
private fun Poll.Status.toPollInfoStatus() = when (this) {
    Poll.Status.OPEN -> PollInfo.Status.OPEN
    Poll.Status.CLOSED -> PollInfo.Status.CLOSED
    Poll.Status.RESULTS_AVAILABLE -> PollInfo.Status.RESULTS_AVAILABLE
    Poll.Status.UPCOMING -> PollInfo.Status.UPCOMING
    Poll.Status.SCHEDULED -> PollInfo.Status.SCHEDULED
    Poll.Status.UNPUBLISHED -> PollInfo.Status.UNPUBLISHED
    Poll.Status.UNKNOWN -> PollInfo.Status.UNKNOWN
}

/**
 * This mapping is exhaustive and one to one, so a new Poll.Type constant has to be added here.
 */
fun Poll.Type.toPollInfoType() = when (this) {
    Poll.Type.POTW -> PollInfo.Type.POTW
    Poll.Type.TOT -> PollInfo.Type.TOT
    Poll.Type.GOT -> PollInfo.Type.GOT
    Poll.Type.UNKNOWN -> PollInfo.Type.UNKNOWN
}

/**
 * Each subtype maps to the PollInfo constant of the same name, except that Poll.SubType.UNKWOWN
 * maps to PollInfo.SubType.UNKNOWN.
 */
fun Poll.SubType.toPollInfoSubType() = when (this) {
    Poll.SubType.COMPETITION -> PollInfo.SubType.COMPETITION
    Poll.SubType.MATCHDAY -> PollInfo.SubType.MATCHDAY
    Poll.SubType.ROUND -> PollInfo.SubType.ROUND
    Poll.SubType.SEASON -> PollInfo.SubType.SEASON
    Poll.SubType.TOURNAMENT -> PollInfo.SubType.TOURNAMENT
    Poll.SubType.DAY -> PollInfo.SubType.DAY
    Poll.SubType.UNKWOWN -> PollInfo.SubType.UNKNOWN
}
