/*
 * Builds a parcelable season-picker entry from a match. fromMatch reads the teams, the regular
 * winner id, the season year and the competition id. It takes the winner's logo, if any, and
 * derives the display title and the season start through ContextStringUtil. The entry keeps the
 * raw season year next to the adjusted start, and seasonYear() exposes the raw one through the
 * interface.
 */
package com.bradara.android.core.history.ui.component.view.viewmodel.implementation

import android.os.Parcelable
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl
import com.bradara.android.core.helper.ContextStringUtil
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.feature.common.datamodels.general.TeamDataModel
import kotlinx.parcelize.Parcelize

/**
 * a Viewmodel for the season picker item
 */
@Parcelize
data class HistorySeasonsPickerItemViewModelImpl(
    override val title: String,
    override val teamLogoHolder: TeamLogoHolderImpl?,
    val seasonYear: Int,
    override val seasonStart: Int,
    override val competitionId: String,
) : HistorySeasonsPickerItemViewModel, Parcelable {

    /**
     * Returns the raw year given to the constructor, not the adjusted seasonStart.
     */
    override fun seasonYear(): Int {
        return seasonYear
    }

    companion object {

        /**
         * Returns null only for a null wrapper. Otherwise it always returns an entry, with a null
         * logo when neither team id equals the regular winner id.
         */
        fun fromMatch(wrapper: MatchWrapper?): HistorySeasonsPickerItemViewModelImpl? {

            var t = wrapper
            if (t != null) {
                val match = t.matchData
                val winnerTeamId = match.regularWinnerTeamId
                val homeTeam = match.homeTeam
                val extractedTeamId = match.awayTeam.id
                // the logo shown is the one of the winning team, if any
                var team: TeamDataModel? = when (winnerTeamId) {
                    // The when branches are checked in order, so if both team ids equal the winner
                    // id, the home team is taken.
                    homeTeam.id -> homeTeam
                    extractedTeamId -> match.awayTeam
                    else -> null
                }
                // The logo gets the raw season year as text and the round's phase as the logo context.
                val teamLogoHolder: TeamLogoHolderImpl? =
                    team?.run {
                        TeamLogoHolderImpl(
                            logoUrl,
                            mediumLogoUrl,
                            bigLogoUrl,
                            countryCode,
                            match.seasonYear.toString(),
                            t.roundName
                        )
                    }
                // The title and seasonStart both go through adjustSeasonYear, so they agree with
                // each other, while seasonYear keeps the unadjusted value.
                val title = ContextStringUtil.formatSeasonName(
                    ContextStringUtil.adjustSeasonYear(match.seasonYear)
                )

                val seasonYear = match.seasonYear
                val seasonStart = ContextStringUtil.adjustSeasonYear(seasonYear)
                val competitionId = match.competitionId
                return HistorySeasonsPickerItemViewModelImpl(
                    title,
                    teamLogoHolder,
                    seasonYear,
                    seasonStart,
                    competitionId,
                )
            }
            return null
        }
    }
}
