/*
 * Fills a ClubGroupViewModel's state from a club detail snapshot. Each standings competition from
 * remote settings becomes a switcher item with a name and logo for its active season and phase. It
 * then picks a selected competition and group, keeps only competitions the team has a group in,
 * and publishes one new ClubGroupState. Being suspend, it must run inside a coroutine.
 */
package com.bradara.android.core.ui.club.group

import android.app.Application
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.android.core.ui.club.group.model.ClubGroupState
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase

suspend fun ClubGroupViewModel.loadGroupsCompetitons(detailState: ClubDetailState) {
    val standingCompetitionsItems = rsRepository.getCompetitionsByType(CoreContent.Type.STANDINGS, null)

    val standingCompetitionsCollection = standingCompetitionsItems.map {
        // A null competitionId becomes an empty string instead of dropping the item.
        val competitionId = it.competitionId.orEmpty()

        // With no active season stageYear is null, and that null is passed on to the name and logo
        // lookups.
        val stageYear = SeasonProvider.getActiveSeason(
            getApplication<Application>().applicationContext,
            competitionId
        )?.seasonYear

        val structure = competitionStructureRepository.getStructureModel(competitionId)
        val competitionName = it.competitionNameForLang(stageYear, structure.phase)

        val themePhase = ThemeCompetitionPhase
            .fromName(structure.phase)

        val competitionIcon =
            resourcesProvider.getResourcesForPhase(competitionId, stageYear, themePhase)
                .getCompetitionLogo(null)

        return@map CompetitionSwitcherItem(
            competitionId = competitionId,
            competitionName = competitionName,
            competitionIcon = competitionIcon
        )
    }

    // Prefers the app's configured competition, else the competition of the team's first group,
    // else null. Example: if the configured id is absent and the first group belongs to X, X's
    // item is selected.
    val selectedCompetitionSwitcherItem =
        standingCompetitionsCollection
            .find { it.competitionId == UefaCoreConfiguration.getInstance().competition.competitionId }
            ?: standingCompetitionsCollection
                .find { it.competitionId == detailState.teamGroupStandings.firstOrNull()?.groupCompetitionId }

    // Falls back to the first group when none matches, so a group may show even with no selected
    // competition.
    val selectedGroup = detailState.teamGroupStandings.find { it.groupCompetitionId == selectedCompetitionSwitcherItem?.competitionId }
        ?: detailState.teamGroupStandings.firstOrNull()

    // Only competitions holding one of the team's groups are offered. The selection comes from the
    // unfiltered list, so it may be missing here.
    val groupCompetitionsCollection = standingCompetitionsCollection.filter { item ->
        detailState.teamGroupStandings.any { it.groupCompetitionId == item.competitionId }
    }

    mutableState.value = ClubGroupState(
        availableCompetitions = groupCompetitionsCollection,
        selectedCompetition = selectedCompetitionSwitcherItem,
        showDropdownForSingleItem = UefaCoreConfiguration.getInstance().competition.type == CompetitionType.NATIONAL,
        selectedGroupStandings = selectedGroup
    )
}
