/*
 * Turns fetched group standings into carousel models for the standings hub. buildAllStandings
 * produces one card per group, with filters taken from the groups. buildDividedStandings produces
 * a league table split into filter sections. Both builders share mapStandings, which reads
 * followed teams and remote settings into one config, converts each group and drops groups that
 * fail to convert. The divided builder also reads divider items from the competition's remote
 * standings content; those items become the filters and decide where a single table is sliced or
 * which filter each card gets.
 */
package com.bradara.ucl.ui.standings

import android.content.Context
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.euro2016.R
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.presentation.all.ICarouselStandingsDataBuilder

class CarouselStandingsDataBuilder(
    private val context: Context,
    private val rsRepository: RSRepository,
    private val followedTeamsController: FollowedTeamsController
) : ICarouselStandingsDataBuilder {
    override fun buildAllStandings(
        competitionId: String,
        standingsList: List<GroupStandingsWithFormGuide>,
        competitionLabelUiModel: CompetitionLabelUiModel,
    ): CarouselStandingsModel<GroupStandingUIModel> {
        val allGroupStandings = mapStandings(competitionId, standingsList, isDivided = false)
        // Filters come from the cards' own filters and keep only the first of each id, so two
        // groups sharing a filter id yield one filter.
        val groupFilters = allGroupStandings.mapNotNull { it.filter }.distinctBy { it.id }.map {
            FilterModel(
                id = it.id,
                title = it.title,
                trackingName = it.trackingName
            )
        }
        return CarouselStandingsModel(
            title = context.getString(R.string.core_lib_all_standings_title),
            competitionLabelModel = competitionLabelUiModel,
            filters = groupFilters,
            data = allGroupStandings
        )
    }

    override fun buildDividedStandings(
        competitionId: String,
        standingsList: List<GroupStandingsWithFormGuide>,
        competitionLabelUiModel: CompetitionLabelUiModel,
    ): CarouselStandingsModel<GroupStandingUIModel> {
        val otherFilters = getDynamicDividerFilters(competitionId)

        val allGroupStandings = mapStandings(competitionId, standingsList, true)

        // No cards stays empty, and no divider filters keeps only the first card. A single card
        // (the league table) is sliced into one card per filter, and several cards are each tagged
        // with a filter.
        val updatedStandingsList: List<GroupStandingUIModel> = when {
            allGroupStandings.isEmpty() -> allGroupStandings
            otherFilters.isEmpty() -> listOf(allGroupStandings.first())
            // Each section runs from its filter's startingPosition (0 when null) up to the next
            // filter's startingPosition, or to the table end for the last filter. For example,
            // filters starting at 0, 8 and 24 on a 36-row table give rows 0-7, 8-23 and 24-35.
            allGroupStandings.size == 1 -> otherFilters.mapIndexed { index, current ->
                val first = allGroupStandings.first()
                val nextData = otherFilters.getOrNull(index + 1)
                val endIndex = nextData?.startingPosition
                    ?: allGroupStandings.first().standings.size

                first.copy(
                    filter = FilterModel(
                        id = current.id,
                        title = current.title
                    ),
                    standings = first.standings.slice(
                        (current.startingPosition ?: 0) until endIndex
                    ),
                )
            }

            else -> allGroupStandings.mapIndexed { index, data ->
                val filter = otherFilters[minOf(index / TeamsPerGroup, otherFilters.lastIndex)]
                // Cards take filters in blocks of TeamsPerGroup: cards 0-7 get the first filter
                // and cards 8-15 the second. Cards beyond the last block keep the last filter; for
                // example, with 2 filters card 20 uses index min(20 / 8, 1) = 1.
                data.copy(
                    filter = FilterModel(
                        id = filter.id,
                        title = filter.title
                    )
                )
            }
        }

        // Unlike buildAllStandings, this returns the divider filters themselves, including their
        // startingPosition.
        return CarouselStandingsModel(
            title = context.getString(R.string.all_standings_title_club_men),
            competitionLabelModel = competitionLabelUiModel,
            filters = otherFilters,
            data = updatedStandingsList
        )
    }

    /**
     * Returns an empty list when the content, its league format or its divider is missing, or when
     * the divider is disabled. Only items flagged showAsFilter are kept. Each filter's id is its
     * start position as text, and a missing localized short title becomes empty.
     */
    private fun getDynamicDividerFilters(competitionId: String): List<FilterModel> {
        return rsRepository.getContent2(
            CoreContent.Type.STANDINGS,
            competitionId
        )?.standingsLeagueFormat?.divider?.takeIf { it.enabled }
            ?.dividerItems
            ?.filter { it.showAsFilter }
            ?.map {
                FilterModel(
                    id = it.startPosition.toString(),
                    title = LanguageHelper.getLocalized(it.shortTitle) ?: "",
                    trackingName = it.trackingName,
                    startingPosition = it.startPosition
                )
            } ?: listOf()
    }

    private fun mapStandings(
        competitionId: String,
        standingsList: List<GroupStandingsWithFormGuide>,
        isDivided: Boolean,
    ): List<GroupStandingUIModel> {
        val config =
            GroupStandingsDataModelConfig(
                favouriteTeamIds = followedTeamsController.getFollowedTeamIds(),
                isRankingEnabled = rsRepository.isRankingDisplayed(competitionId),
                linkAction = StandingsLinkAction.GROUP_DETAILS,
                isStandingsLeagueFormat = isDivided,
                footnoteText = rsRepository.getStandingsFootnote(competitionId),
                footnoteTextWithLink = FootnoteTextWithLink.from(
                    rsRepository.getStandingsLegendFootnote(
                        competitionId
                    )
                ),
            )

        // Groups for which createFromGroupStandings returns null are dropped, so the result can be
        // shorter than standingsList.
        return standingsList.mapNotNull {
            IGroupStandingsDataModelImpl.createFromGroupStandings(
                it,
                config,
                competitionId,
                rsRepository::getTeamsBadgeUrl,
                false
            )
        }.map { it.toGroupStandingUIModel() }
    }

    companion object {
        /**
         * Block size used only to assign filters to cards in buildDividedStandings; it does not
         * limit rows.
         */
        private const val TeamsPerGroup = 8
    }
}
