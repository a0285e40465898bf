package com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard

import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.toPlayerStatusEnum

/**
 * One player of the user's team on the gamer card (or on a feature card): the game's raw values,
 * and the image URLs that the mappers resolve from the config. livePlayerPoint is -1 until live
 * points are put in.
 */
data class PlayerDetail(
    val benchposition: Int?,
    val iscaptain: Int?,
    val matchday: Int?,
    val mom: Int?,
    val overallpoints: Int?,
    val playerdisplayname: String?,
    val playerfullname: String?,
    val playerid: Int?,
    val playerstatus: String?,
    val playervalue: Double?,
    val skill: Int?,
    val sperc: String?,
    val tid: Int?,
    val tname: String?,
    val toffname: String?,
    val touroverallpoints: Int?,
    val tsname: String?,
    val livePlayerPoint: Int = -1,
    val jerseyUrl: String? = null,
    val playerImageUrl: String? = null,
    val isTeamPlayed: Int? = null,
    val autoSubsFlag: Int? = null,
    val qStatus: PlayerQStatusEnum = PlayerQStatusEnum.UNKNOWN,
) {
    /** playerstatus read as the game's status; UNKNOWN for none. */
    val playerStatus: PlayerStatusEnum
        get() = playerstatus.toPlayerStatusEnum()
}

/**
 * A copy with the player's live points put in: their total in [livePlayerPoints] (0 when there is
 * none), doubled for the captain, as FCPlayer.injectLivePlayerScore does for the feature cards.
 */
fun PlayerDetail.injectLivePlayerScore(livePlayerPoints: LivePlayerPoints?): PlayerDetail {
    val score = livePlayerPoints?.totalPoints?.get(playerid.toString()) ?: 0
    return copy(livePlayerPoint = if (iscaptain == 1) score * 2 else score)
}
