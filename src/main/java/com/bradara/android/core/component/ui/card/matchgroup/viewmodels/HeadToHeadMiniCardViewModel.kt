/*
 * Holds head-to-head figures for a mini card and turns them into a three-line stats text.
 * buildStats assembles each line from a number, a space and a plural resource. The isHome flag
 * decides which of homeTeamScore and drawCount fill the first and third lines.
 */
package com.bradara.android.core.component.ui.card.matchgroup.viewmodels

import androidx.annotation.ColorRes
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.features.datacard.components.HeadToHeadViewModel

data class HeadToHeadMiniCardViewModel(
    val headToHeadViewModel: HeadToHeadViewModel,
    val clickListener: () -> Unit,
    @ColorRes
    val cardBackgroundColor: Int = R.color.brand_card_background_light,
) {

    /**
     * Each line passes the same count as the plural quantity and the format argument, so the noun
     * agrees with the number shown. For homeTeamScore 3, awayTeamScore 2 and drawCount 1, isHome
     * true gives 3, 2, 1 under the wins, draws and losses plurals. isHome false gives 1, 2, 3. The
     * second line always shows awayTeamScore.
     */
    fun buildStats(isHome: Boolean) : ComposeStringBuilder {

        val builder = ComposeStringBuilder()

        builder.addText("${if (isHome) headToHeadViewModel.homeTeamScore else headToHeadViewModel.drawCount}")
        builder.addText(" ")
        builder.addPluralString(
            ComposeStringBuilder.PluralString(
                R.plurals.core_lib_club_stats_wins,
                if (isHome) headToHeadViewModel.homeTeamScore else headToHeadViewModel.drawCount,
                arrayOf(if (isHome) headToHeadViewModel.homeTeamScore else headToHeadViewModel.drawCount)
            )
        )
        // The newline separators make the three figures stack vertically.
        builder.addText("\n")
        builder.addText("${headToHeadViewModel.awayTeamScore}")
        builder.addText(" ")
        builder.addPluralString(
            ComposeStringBuilder.PluralString(
                R.plurals.core_lib_club_stats_draws,
                headToHeadViewModel.awayTeamScore,
                arrayOf(headToHeadViewModel.awayTeamScore)
            )
        )
        builder.addText("\n")
        builder.addText("${if (isHome) headToHeadViewModel.drawCount else headToHeadViewModel.homeTeamScore}")
        builder.addText(" ")
        builder.addPluralString(
            ComposeStringBuilder.PluralString(
                R.plurals.core_lib_club_stats_losses,
                if (isHome) headToHeadViewModel.drawCount else headToHeadViewModel.homeTeamScore,
                arrayOf(if (isHome) headToHeadViewModel.drawCount else headToHeadViewModel.homeTeamScore)
            )
        )

        return builder
    }

}
