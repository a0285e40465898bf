/*
 * Holds the list state of one player and builds that player's statistics cells. The cells are
 * built for whatever filter headers are active. getStatsRowDataFromPlayer turns each header into
 * one FilterValue. Each cell carries the formatted stat for that header's column, plus the
 * player's rating, skill label, the header itself, selPer, and opponent code and image.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.team

import com.bradara.calmetra.uclfantasy.framework.ui.team.FilterValue
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getSkillBasedOnIndex
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter

/**
 * One player row with its selection, recoverable and disabled flags. It also holds the sort-column
 * text, the per-header stat cells and vsTrans.
 */
data class PlayerUiState(
        val player: Player,
        val isSelected: Boolean,
        val isRecoverable: Boolean,
        val sortByColData: String?,
        val isDisabled: Boolean,
        val statsDats: List<FilterValue> = emptyList(),
        val vsTrans: String,
)

/**
 * Produces exactly one value per header, in header order. Stats are picked by dbColumnName and any
 * unlisted column becomes "-". For example, a "selPer" header gives selPer passed through scaleTo
 * followed by "%".
 */
fun Player.getStatsRowDataFromPlayer(
    headers: List<TransferFilterHeader>,
    store: Store,
    selPer: Float,
    playerViewTextFormatter: PlayerViewTextFormatter
): List<FilterValue> = headers.map {
    /**
     * Arguments are passed by position, so their order must match FilterValue's constructor. The
     * opponent code is "-" only when the first upcoming and first current matches both have an
     * empty vsCCode. Otherwise it is the first upcoming match's code, which may be null.
     */
    FilterValue(
        when (it.dbColumnName) {
            "cS" -> this.cS.toString()
            "gS" -> this.gS.toString()
            "assist" -> this.assist.toString()
            "bR" -> this.bR.toString()
            "mOMPts" -> this.mOMPts.toString()
            "rC" -> this.rC.toString()
            "yC" -> this.yC.toString()
            "rating" -> this.rating.toString()
            "minsPlyd" -> this.minsPlyd.toString()
            "selPer" -> "${this.selPer.scaleTo()}%"
            "skill" -> this.skill.getSkillBasedOnIndex()?.short.toString()
            "totPts" -> this.totPts.scaleTo()
            "lastGdPoints" -> this.lastGdPoints.scaleTo()
            "avgPlayerPts" -> this.avgPlayerPts.scaleTo()
            "avgPlayerValue" -> this.avgPlayerValue.scaleTo()
            "mTransferOut" -> this.mTransferOut.toString()
            "mTransferIn" -> this.mTransferIn.toString()
            else -> "-"
        },
        this.rating,
        this.skill.getSkillBasedOnIndex()?.short ?: "-",
        it,
        selPer,
        if (this.upcomingMatchesList.firstOrNull()?.vsCCode?.isEmpty() == true &&
            this.currentMatchesList.firstOrNull()?.vsCCode?.isEmpty() == true
        ) "-" else this.upcomingMatchesList.firstOrNull()?.vsCCode,

        if (this.upcomingMatchesList.firstOrNull()?.vsCCode?.isEmpty() == true
            && this.currentMatchesList.firstOrNull()?.vsCCode?.isEmpty() == true
        ) {
            ""
        } else {
            // Follows the same rule as the opponent code. It is an empty string when both codes
            // are empty, and otherwise the first upcoming match's image URL, which is null if
            // there is no upcoming match.
            this.upcomingMatchesList.firstOrNull()?.vsTeamImageUrl
        }
    )
}
