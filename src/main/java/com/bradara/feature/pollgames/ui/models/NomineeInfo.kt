package com.bradara.feature.pollgames.ui.models

import android.os.Parcelable
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import kotlinx.parcelize.Parcelize

/**
 * UI model of one nominee of a poll: who or what it is, its media, its match and its vote button.
 * index is the nominee's 1-based position in the poll.
 */
@Parcelize
data class NomineeInfo(
    val nomineeId: String,
    val index: Int,
    val isWinner: Boolean,
    val detailInfo: DetailInfo,
    val player: PlayerInfo,
    val matchInfo: MatchInfo,
    val goalInfo: GoalInfo,
    val mediaItem: MediaItemModel,
    val voteButton: VoteButtonModel? = null,
) : Parcelable {

    @Parcelize
    data class DetailInfo(
        val name: String,
        val imageUrl: String?,
    ) : Parcelable

    @Parcelize
    data class PlayerInfo(
        val id: String,
        val internationalName: String,
    ) : Parcelable

    @Parcelize
    data class MatchInfo(
        val id: String,
        val seasonYear: String?,
        val homeTeamName: String,
        val homeTeamLogo: ClubLogoData?,
        val homeScore: String,
        val awayTeamName: String,
        val awayTeamLogo: ClubLogoData?,
        val awayScore: String,
    ) : Parcelable

    @Parcelize
    data class GoalInfo(
        val minute: Int?,
        val extraMinute: Int?,
        val bodyPart: BodyPart?,
    ) : Parcelable {
        enum class BodyPart { LEFT, RIGHT, HEAD, OTHER }
    }

    /**
     * thumbnail is the image shown while there is no video; duration is in seconds.
     */
    @Parcelize
    data class MediaItemModel(
        val id: String,
        val video: VideoAsset?,
        val thumbnail: String,
        val duration: Int?,
    ) : Parcelable

    @Parcelize
    data class VoteButtonModel(
        val competitionId: String,
        val state: VoteButtonState,
    ) : Parcelable {
        enum class VoteButtonState { CAN_VOTE, IS_VOTED, IS_DISABLED }
    }
}
