/*
 * Routes one-argument callbacks for HomeFeedV2ViewModel by kind, each kind casting p1 to the type
 * it needs and working on the view model's state and services. Kind 0 turns a feed load result
 * into the shown cards, UI state and audio descriptive flag, and kind 1 swaps cards into an
 * existing success state. The remaining kinds handle search text, card clicks, tracking, hero
 * impressions and ticketing. Kind 6 returns a HomeFeedViewModelDisposable; every other kind
 * returns Unit.
 */
package com.bradara.feature.homefeed.presentation

import kotlinx.coroutines.flow.update

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.hero.HeroTracker
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.homefeed.presentation.models.HeroMetaData
import com.bradara.feature.homefeed.presentation.models.HomeFeedVideoHeroItemModel
import com.bradara.feature.homefeed.presentation.utils.toActionLabel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.SponsorsCardUiModel

class HomeFeedViewModelLambda(
    private val kind: Int,
    private val viewModel: HomeFeedV2ViewModel,
) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> Unit.also {
            val result = p1 as Result<List<HomeFeedCardUiModel>>
            if (result.isSuccess) {
                // visibleCards keeps the full loaded list, which the next lines split.
                viewModel.visibleCards = result.getOrThrow()

                // The first 25 cards are shown; the rest are kept aside
                val cards = ArrayList(viewModel.visibleCards.take(25))
                // The overflow replaces the cards kept from an earlier load, and is empty for 25
                // cards or fewer. For example, 40 cards leaves 25 shown and 15 kept.
                viewModel.mutableCards = ArrayList(viewModel.visibleCards.drop(n = 25))
                // A sponsors card is added unless the shown list already ends with one; with 0
                // cards lastOrNull is null, so one is still added.
                if (cards.lastOrNull() !is SponsorsCardUiModel) {
                    cards.add(viewModel.cardsUiService.createSponsorsCard())
                }

                viewModel.cards = cards.toList()

                // Whether a reload was requested decides if the new success state scrolls the list
                // to the top.
                val scrollToTop = viewModel.reloadRequested.value
                viewModel.mutableUiState.value = UIState.Success(
                    HomeFeedUiState(cards = viewModel.cards, scrollToTop = scrollToTop)
                )

                // On success this is the full loaded list, so standings updates see every card,
                // not only the first 25.
                val cardsByComps = result.getOrNull() ?: emptyList()
                viewModel.startStandingsUpdatesIfNeeded(cards = cardsByComps)
                viewModel.checkElrifenFavTeam()
                val competition = viewModel.competitionSwitcher.getSelectedCompetition()
                // True only when the selected competition's settings have audio descriptive
                // content marked enabled; missing content gives false.
                viewModel.mutableIsExpanded.value = viewModel.remoteSettingsRepository.getCompetitionSettings(competition.competitionId)
                    .getContentByType(CoreContent.Type.AUDIO_DESCRIPTIVE)?.enabled == true
            } else {
                // A failed load also clears the hero items and their metadata.
                viewModel.mutableHeaderState.update { it.copy(heroItems = emptyList(), heroMetaData = null) }
                viewModel.mutableUiState.value = UIState.Error()
            }
        }
        1 -> Unit.also {
            // Only an existing success state is updated, with refreshing turned off; in loading or
            // error states the list is dropped.
            val updated = p1 as List<HomeFeedCardUiModel>
            (viewModel.mutableUiState.value as? UIState.Success)?.data?.let { state ->
                viewModel.mutableUiState.value = UIState.Success(
                    state.copy(isRefreshing = false, cards = updated)
                )
            }
        }
        2 -> Unit.also {
            // A null or non-string value clears the search text.
            viewModel.mutableSearchText.value = p1 as? String ?: ""
        }
        3 -> Unit.also { viewModel.onMatchCardClicked(it = p1 as HFMatchCardUiModel) }
        4 -> Unit.also {
            val competitionId = p1 as String
            val sponsorName = viewModel.cardsTracking.resolveSponsorName(competitionId = competitionId)
            // Top scorer clicks are tracked as a sponsored card with no position and the
            // competition's sponsor name before the top scorers screen opens.
            val builder = CardTrackingModel.Builder(
                cardName = "Top scorer",
                cardType = "sponsored card",
                cardCompetitionId = competitionId,
            ).apply {
                cardPosition = null
                itemCategory4 = sponsorName
            }
            CardClickTracker.trackCardClick(card = builder.build())
            viewModel.cardsOpenersService.topScorerOpener.openTopScorers(competitionId)
        }
        5 -> Unit.also { viewModel.onMatchCardClicked(it = p1 as HFMatchCardUiModel) }
        6 -> HomeFeedViewModelDisposable(viewModel)
        7 -> Unit.also {
            val page = p1 as Int
            val state = viewModel.mutableHeaderState.value
            // Pages past the last hero item are ignored; with no hero items lastIndex is -1, so
            // every page is skipped.
            if (page <= state.heroItems.lastIndex) {
                val item = state.heroItems[page]
                // Only the first metadata entry for the item's id is used; an item without
                // metadata sends no impression.
                state.heroMetaData?.get(item.id)?.firstOrNull()?.let { meta ->
                    val actionType = meta.actionType
                    val cardsTracking = viewModel.cardsTracking
                    val competitionId = viewModel.currentCompetitionId()
                    // cardList records ids already tracked, so each hero id sends at most one
                    // impression while it stays in that list.
                    if (item.id !in cardsTracking.cardList) {
                        HeroTracker.trackHeroImpression(
                            heroInfo = item.id,
                            cardType = actionType.toActionLabel(),
                            title = item.subtitle ?: "",
                            competitionId = competitionId,
                            contentType = if (item is HomeFeedVideoHeroItemModel) "video" else "image",
                            tournamentBadge = if (actionType != HeroMetaData.ActionType.MATCH) meta.label else null,
                            cardPosition = meta.position,
                        )
                        cardsTracking.cardList.add(item.id)
                    }
                }
            }
        }
        else -> Unit.also {
            // Any other kind opens ticketing for the competition id passed in.
            val competitionId = p1 as String
            viewModel.cardsOpenersService.ticketingOpener.open(id = competitionId)
        }
    }
}
