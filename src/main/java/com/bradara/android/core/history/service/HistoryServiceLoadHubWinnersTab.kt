/*
 * Loads the title-win ranking of teams in the selected competition and keeps each team with at
 * least one win. It turns each kept team into a winners card header. The flow emits a single list
 * with a sponsor bar ahead of the cards and an SRP banner inserted.
 */
package com.bradara.android.core.history.service

import android.annotation.SuppressLint
import android.text.TextUtils
import com.bradara.android.core.component.ui.imageloader.TeamLogoHolderImpl
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryWinnersCardHeaderViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.implementation.HistoryWinnersCardHeaderImpl
import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.service.mapper.StatisticsMapper
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.stats.common.models.StatsRequestOptionalField
import com.bradara.feature.stats.common.models.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.math.roundToInt

@SuppressLint("CheckResult")
internal fun HistoryService.loadHubWinnersTab(): Flow<List<Any>> = flow {
    // Asks for up to 100 teams from offset 0, with only the title_win statistic and the team
    // field. If the selected competition has no id, listOfNotNull passes an empty id list.
    val statsPage = statisticsService.competitionStatsRepository.loadTeamRanking(
        compIds = listOfNotNull(statisticsService.competitionSwitcher.getSelectedCompetition().competitionId),
        limit = 100,
        offset = 0,
        optionalFields = listOf(StatsRequestOptionalField.TEAM),
        phase = null,
        year = null,
        statsKey = setOf(Type.title_win.name)
    )
    // A team is kept only when its title-win value rounds to more than zero. For example, 0.4
    // rounds to 0 and is dropped, while 0.6 rounds to 1 and is kept.
    val winnersViewModels = statsPage?.filter { statistic ->
        with(StatisticsMapper) { statistic.statistics.findStatisticValue(Statistic.Type.TITLE_WIN) }.roundToInt() > 0
    }?.mapNotNull { statistic ->
        val winner = statistic.team
        val teamId = winner?.id ?: ""
        val logoHolder = winner?.toTeamLogoHolder()

        // A statistic without a team, or whose team gives no logo holder, maps to null, and
        // mapNotNull drops it.
        if (winner != null && logoHolder != null) {
            // The subheader shows the rounded count as text, so a value of 3.0 becomes "3".
            val winsTotal =
                with(StatisticsMapper) { statistic.statistics.findStatisticValue(Statistic.Type.TITLE_WIN) }
                    .roundToInt().toString()
            val competitionLogoUrl =
                winner.competitionId ?: "TODO" // TODO fix dummy data. This value is not available yet

            HistoryWinnersCardHeaderImpl(
                header = teamId,
                logo = logoHolder,
                name = winner.displayName,
                subheader = winsTotal,
                label = competitionLogoUrl
            ).takeIf {
                // takeIf turns the card into null, and mapNotNull then drops it, when the name,
                // the wins text or the label is empty.
                !TextUtils.isEmpty(winner.displayName) && !TextUtils.isEmpty(winsTotal) &&
                    !TextUtils.isEmpty(competitionLogoUrl)
            }
        } else {
            null
        }
    }

    if (!winnersViewModels.isNullOrEmpty()) {
        val revealAnimationReference: HistoryWinnersCardHeaderViewModel = winnersViewModels.first()
        val outroAnimationReference: HistoryWinnersCardHeaderViewModel = winnersViewModels.last()
    }

    // A null ranking page ends in an empty list. Otherwise the sponsor bar is flattened in front
    // of the cards, and 5 is passed to insertSrpBanner as the banner position.
    val result = winnersViewModels?.let { models ->
        val newList = flattenToList(
            createLegacySponsorBarViewModel(), models
        )

        insertSrpBanner(newList, 5)
        newList
    } ?: emptyList()

    emit(result)
}

/**
 * The winner's logos for the card header; a winners card has no season or phase of its own.
 */
private fun Team.toTeamLogoHolder(): TeamLogoHolderImpl =
    TeamLogoHolderImpl(logoUrl, mediumLogoUrl, bigLogoUrl, countryCode, null, null)
