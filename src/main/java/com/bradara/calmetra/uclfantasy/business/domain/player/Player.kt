package com.bradara.calmetra.uclfantasy.business.domain.player

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.PlayerId
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import java.io.Serializable

/**
 * A player as the game shows him: the players feed's figures (points, price, selections, match
 * stats), his club's matches, and his place in a user's team.
 *
 * The place in a team (bench position, captaincy, auto-substitution, live points) is kept in body
 * properties that the team logic sets after building the player; `copy()` leaves them out, so
 * copies take them over with [copyReqVariablesFromOriginalPlayer].
 */
data class Player(
    val avgPlayerPts: Double,
    val avgPlayerValue: Double,
    val cCode: String,
    val category1: Double,
    val category2: Double,
    val category3: Double,
    val category4: Double,
    val category5: Double,
    val category6: Double,
    val category7: Double,
    val category8: Double,
    val category9: Double,
    val category10: Double,
    val category11: Double,
    val category12: Double,
    val category13: Double,
    val category14: Double,
    val category15: Double,
    val dTotPts: Double,
    val lastGdPoints: Double,
    val id: String,
    val roi: Double?,
    val selInPer: Double,
    val selOutPer: Double,
    val selPer: Double,
    val value: Double,
    val assist: Int,
    val skill: Int,
    val trained: String,
    val latinName: String,
    val matchAtd: String,
    val teamPlayed: Int,
    val mTransferIn: Int,
    val mTransferOut: Int,
    val mOM: Int,
    val mOMPts: Int,
    val gS: Int,
    val gOB: Int,
    val gC: Int,
    val bR: Int,
    val oG: Int,
    val pM: Int,
    val totPts: Int,
    val cS: Int,
    val pS: Int,
    val pE: Int,
    val yC: Int,
    val rC: Int,
    val pC: Int,
    val saves: Int,
    val pDName: String,
    val pFName: String,
    val pStatus: String,
    val tName: String,
    val mdId: String,
    val upcomingHomeTeamCode: String?,
    val upcomingAwayTeamCode: String?,
    val currentHomeTeamCode: String?,
    val currentAwayTeamCode: String?,
    val tId: String,
    val isActive: Int,
    val isPlayed: Int,
    val minsPlyd: Int,
    val upcomingMatchesList: List<VsMatch>,
    val currentMatchesList: List<VsMatch>,
    val rating: Float,
    val imageUrl: String?,
    val popupImageUrl: String?,
    val jerseyImgUrl: String?,
    val teamLogoUrl: String?,
    val qStatus: PlayerQStatusEnum,
    val playerStatus: PlayerStatusEnum = toPlayerStatusEnum(pStatus),
    val isLateOnBoarded: Boolean = false,
    val isPlayerLive: Boolean = false,
    val overallPoint: Double? = null,
    val overallPointNew: Double? = null,
    val capChgFlag: Int = 0,
    val rc: Int = 0,
    val vsCountryCode: String? = null,
    val vsTeamLoc: String? = null,
    val mhDateWithOffset: String? = null,
    val isInjured: Boolean = false,
) : Serializable {

    /** 0 on the pitch, 1 to 4 the order on the bench. */
    var benchPosition: Int = 0

    /** The bench position the saved team gave, before this session's substitutions. */
    var originalBenchPosition: Int = 0

    /** The player's place in the pitch order, or null where none is set. */
    var pIndex: Int? = null

    /** 1 for the captain. */
    var isCaptain: Int? = 0

    /** 1 when the player came on, 2 when he went off by an automatic substitution. */
    var autoSubFlag: Int = 0

    /** Points in the live match day, while it is live. */
    var livePoints: Int? = null

    /** Set on my team's players that the compared team holds too. */
    var isDisabled: Boolean = false

    val isBenched: Boolean get() = benchPosition > 0

    val isCurrentlyBenched: Boolean get() = benchPosition > 0

    val isOriginallyBenched: Boolean get() = originalBenchPosition > 0

    /** A player who went between pitch and bench in this session's substitutions. */
    val isSubstituted: Boolean get() = isCurrentlyBenched != isOriginallyBenched

    /** A bench player whose place on the bench moved. */
    val isBenchOrderChange: Boolean
        get() = benchPosition > 0 && originalBenchPosition > 0 && benchPosition != originalBenchPosition

    val isGk: Boolean get() = skill == Skill.GOALKEEPER.id

    /** Match-day points per € of the player's value (the comparison's best value), 0 with no value. */
    val bestValueForMd: Double
        get() = if (value > 0.0) (overallPoint ?: 0.0) / value else 0.0

    companion object {
        /** An empty player with only an id, for a screen's state before the player is loaded. */
        fun init(id: String): Player = Player(
            0.0, 0.0, "", 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0,
            0.0, id, null, 0.0, 0.0, 0.0, 0.0, 0, 0, "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, "", "", "", "", "", null, null, null, null, "", 0, 0, 0, emptyList(),
            emptyList(), 0f, null, null, null, null, PlayerQStatusEnum.UNKNOWN,
        )
    }
}

/**
 * Takes over the team place that [orgPlayer] holds, which `copy()` does not carry.
 */
fun Player.copyReqVariablesFromOriginalPlayer(orgPlayer: Player): Player {
    benchPosition = orgPlayer.benchPosition
    originalBenchPosition = orgPlayer.originalBenchPosition
    isCaptain = orgPlayer.isCaptain
    autoSubFlag = orgPlayer.autoSubFlag
    livePoints = orgPlayer.livePoints
    return this
}

/**
 * Takes the team place from the user team's entry for this player; the saved bench position is
 * also the original one.
 */
fun Player.copyReqVariablesFromPlayerEntityId(playerId: PlayerId): Player {
    benchPosition = playerId.benchposition ?: 0
    originalBenchPosition = playerId.benchposition ?: 0
    isCaptain = playerId.iscaptain
    autoSubFlag = playerId.autosubflag ?: 0
    return this
}

/**
 * The position's name for a skill id, or "" for an id that names none.
 */
fun getStringBySkillId(skillId: Int): String = skillId.getSkillBasedOnIndex()?.full.orEmpty()
