/*
 * Holds per-player list state and builds the stat cells for a player's table row.
 * getStatsRowDataFromPlayer walks the headers in order and emits one FilterValue per header. Each
 * value is chosen by the header's dbColumnName and formatted as text. Every cell also carries the
 * same opponent label, flag URL, rating and skill short name, all taken from the player's first
 * upcoming match.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter

/**
 * statsDats defaults to empty and has the same element type that getStatsRowDataFromPlayer
 * returns.
 */
data class PlayerUiState(
    val player: Player,
    val isSelected: Boolean,
    val isRecoverable: Boolean,
    val sortByColData: String?,
    val isDisabled: Boolean,
    val statsDats: List<FilterValue> = emptyList(),
    val playerValueText: String,
    val vsTrans: String
)

/**
 * The result has exactly one entry per header, in header order, so empty headers give an empty
 * list. The opponent fields are recomputed on every iteration but are identical for each cell.
 */
fun Player.getStatsRowDataFromPlayer(
    headers: List<TransferFilterHeader>,
    store: Store,
    marginSize: Float,
    playerViewTextFormatter: PlayerViewTextFormatter,
): List<FilterValue> {

    val sortByDataList: ArrayList<FilterValue> = ArrayList(headers.size)
    headers.forEach {
        // A column name not listed here shows "-". selPer gets a "%" suffix after scaleTo, and
        // value is passed to the currency formatter as a Float.
        val value = when (it.dbColumnName) {
            "bR" -> {
                this.bR.toString()
            }
            "rC" -> {
                this.rC.toString()
            }
            "yC" -> {
                this.yC.toString()
            }
            "gS" -> {
                this.gS.toString()
            }
            "cS" -> {
                this.cS.toString()
            }
            "assist" -> {
                this.assist.toString()
            }
            "selPer" -> {
                "${this.selPer.scaleTo()}%"
            }
            "rating" -> {
                "${this.rating}"
            }
            "lastGdPoints" -> {
                this.lastGdPoints.scaleTo()
            }
            "mOMPts" -> {
                this.mOMPts.toString()
            }
            "totPts" -> {
                this.totPts.scaleTo()
            }
            "minsPlyd" -> {
                this.minsPlyd.toString()
            }
            "avgPlayerPts" -> {
                this.avgPlayerPts.scaleTo()
            }
            "avgPlayerValue" -> {
                this.avgPlayerValue.scaleTo()
            }
            "value" -> {
                playerViewTextFormatter.formatCurrencyValueString(this.value.toFloat())
            }
            "mTransferIn" -> {
                this.mTransferIn.toString()
            }
            "mTransferOut" -> {
                this.mTransferOut.toString()
            }

            else -> "-"
        }
        //to display the assign upComingMatch of the player
        val parseTeamName = when {
            // Only an empty vsCCode gives "-". When there is no upcoming match or vsCCode is null,
            // the else branch runs and the label is null.
            this.upcomingMatchesList.firstOrNull()?.vsCCode?.isEmpty() == true -> {
                "-"
            }
            else -> {
                val teamName = this.upcomingMatchesList.firstOrNull()?.vsCCode
                // A null config counts as disabled. When enabled with vsCCode "ABC" and tLoc "X",
                // the label becomes "ABC (X)". An empty or null tLoc leaves just the code.
                if(store.config?.isHomeAwayTeamEnable == true){
                    val tLocValue = this.upcomingMatchesList.firstOrNull()?.tLoc
                    if(!tLocValue.isNullOrEmpty()){
                        "$teamName ($tLocValue)"
                    }else{
                        teamName
                    }
                }else{
                    teamName
                }
            }
        }

        // to get the assign flagImage
        val teamFlagURL =
            if (this.upcomingMatchesList.firstOrNull()?.vsCCode?.isEmpty() == true) {
                ""
            } else {
                // The URL is "" for an empty opponent code and may be null when there is no
                // upcoming match.
                this.upcomingMatchesList.firstOrNull()?.vsTeamImageUrl
            }

        // The rating is what goes into the second FilterValue argument.
        val skillURL = this.rating

        // get player position and skill
        val getSkil = this.skill.getSkillBasedOnIndex()?.short ?: "-"

        // The skill short name falls back to "-" when getSkillBasedOnIndex returns null. The
        // arguments are positional, so their order must match FilterValue's constructor.
        sortByDataList.add(
            FilterValue(
            value,
            skillURL,
            getSkil ,
            it ,
            marginSize,
            parseTeamName,
            teamFlagURL,
            )
        )
    }

    return sortByDataList
}
