/*
 * Keeps the home feed cards current by routing several update streams into callbacks supplied by
 * the caller. subscribeAll launches independent coroutines on the caller's scope, one per source:
 * loaded feed results, draw updates, match unit updates, audio show stream state, two match
 * polling subscriptions and login state. Each collector that edits cards reads the current list
 * through getCards, rebuilds it and writes it back through updateCards, so edits from different
 * sources apply to whatever list is current at that moment. The loaded-feed collector also
 * restarts draw polling, starts audio show polling and registers live blog counter polling, based
 * on the cards it just received. The only state kept between emissions is drawPollingJob.
 */
package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.draw.DrawCardMapper
import com.bradara.feature.draw.api.service.DrawPollingService
import com.bradara.feature.homefeed.presentation.utils.filterSignupCards
import com.bradara.feature.homefeed.ui.models.AudioShowCardUiModel
import com.bradara.feature.homefeed.ui.models.DrawCardUiModel
import com.bradara.feature.homefeed.ui.models.HFAllMatchesCardUiModel
import com.bradara.feature.homefeed.ui.models.HFMatchCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesCardComparator
import com.bradara.feature.match.ui.match.allmatchescard.model.AllMatchesPage
import com.bradara.feature.podcast.presentation.AudioShowPollingService
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.homefeed.presentation.config.IHomeFeedConfig
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow

class HomeFeedSubscribersService(
    private val defaultCSDispatcher: CoroutineDispatcher,
    val drawPollingService: DrawPollingService,
    private val homeFeedConfig: IHomeFeedConfig,
    private val audioShowPollingService: AudioShowPollingService,
    private val homeFeedCardsUiService: HomeFeedCardsUiService,
    private val matchPollingService: IMatchPollingService,
    private val loginManagerProvider: LoginManagerProvider,
) {

    /**
     * Holds the draw polling job started for the latest successful feed result, so the next result
     * can cancel it before starting a new one.
     */
    private var drawPollingJob: Job? = null

    /**
     * Each call launches another full set of collectors on viewModelScope, and they run until that
     * scope is cancelled. getCards returning null means no list exists yet; in that case the
     * card-editing collectors skip their write.
     */
    fun subscribeAll(
        viewModelScope: CoroutineScope,
        onCardsLoaded: (Result<List<HomeFeedCardUiModel>>) -> Unit,
        getCards: () -> List<HomeFeedCardUiModel>?,
        updateCards: (List<HomeFeedCardUiModel>) -> Unit,
        updateUserProfile: (String) -> Unit
    ) {
        // collectLatest cancels the block for an older result when a newer one arrives. The
        // polling launches inside it are started on viewModelScope rather than as children of that
        // block, so they are not cancelled with it.
        viewModelScope.launch(defaultCSDispatcher) {
            homeFeedCardsUiService.sharedFlowCopy.collectLatest { result ->
                onCardsLoaded.invoke(result)

                result.onSuccess { adaptedCards ->

                    // Restart draw polling for the draw cards currently in the feed
                    viewModelScope.launch(defaultCSDispatcher) {
                        // Cancelling first leaves at most one draw polling job tracked by this
                        // class, the one for the newest card list.
                        drawPollingJob?.cancel()

                        // With draw cards 7 and 9 in the feed, this yields [7, 9]. With no draw
                        // cards it is an empty list, and polling is still started with it.
                        val drawIds = adaptedCards
                            .filterIsInstance<DrawCardUiModel>()
                            .map { it.drawId }

                        drawPollingJob = drawPollingService.startPollingWithIds(drawIds, false)

                    }

                    viewModelScope.launch(defaultCSDispatcher) {
                        // Polling is only started here, never stopped; removing audio show cards
                        // is handled by the streamFlow collector below.
                        if (adaptedCards.any { it is AudioShowCardUiModel }) {
                            audioShowPollingService.startPolling()
                        }
                    }

                    viewModelScope.launch(defaultCSDispatcher) {
                        val liveOrApproachingMatches =
                            adaptedCards.filterIsInstance<HFMatchCardUiModel>()
                                .filter {
                                    // Only UPCOMING and LIVE cards pass this filter. Cards
                                    // with any other status register no live blog counter.
                                    it.simpleMatchCard.unitUiModel.generalInfo.status == MatchStatusModel.UPCOMING
                                            || it.simpleMatchCard.unitUiModel.generalInfo.status == MatchStatusModel.LIVE
                                }

                        // With no matching card, live blog counter polling is stopped. Otherwise
                        // each card registers its match id, one call per card.
                        if (liveOrApproachingMatches.isEmpty()) {
                            homeFeedConfig.stopPollingForSelriTiaCounter()
                        } else {
                            liveOrApproachingMatches.forEach {
                                homeFeedConfig.updatePollingForSelriTiaCounter(it.simpleMatchCard.unitUiModel.matchId)
                            }
                        }
                    }
                }
            }
        }

        viewModelScope.launch(defaultCSDispatcher) {
            // The channel is keyed by this instance's string form. consumeAsFlow lets the channel
            // be collected only once and consumes it when collection ends.
            drawPollingService.openChannel(this@HomeFeedSubscribersService.toString(), false)
                .consumeAsFlow()
                .collect { drawUiModel ->
                    val updatedDrawUiModel =
                        getCards.invoke()?.map { homeFeedCard ->
                            when (homeFeedCard) {
                                is DrawCardUiModel -> {
                                    // Only the card whose drawId matches the update is rebuilt.
                                    // Its card data is mapped from the update, and its
                                    // competition, background and label are carried over from the
                                    // old card.
                                    if (homeFeedCard.drawId == drawUiModel.id) {
                                        return@map DrawCardUiModel(
                                            relevancyCompetition = homeFeedCard.relevancyCompetition,
                                            drawId = drawUiModel.id,
                                            drawCardData = DrawCardMapper.toCardData(
                                                drawUiModel
                                            ),
                                            backgroundResId = homeFeedCard.backgroundResId,
                                            competitionLabelUiModel = homeFeedCard.competitionLabelUiModel
                                        )
                                    } else
                                        return@map homeFeedCard
                                }

                                else -> homeFeedCard
                            }
                        }

                    // Before any cards exist, getCards yields null and the draw update is dropped
                    // rather than creating a list.
                    if (updatedDrawUiModel != null) {
                        updateCards.invoke(updatedDrawUiModel)
                    }
                }
        }


        viewModelScope.launch(defaultCSDispatcher) {
            // Emissions that are not MatchUnitUiModel are ignored.
            homeFeedConfig.getMatchUnitFlow().collectLatest { update ->
                val matchUnit = update as? MatchUnitUiModel ?: return@collectLatest

                val updatedCardModels = getCards.invoke()?.map { homeFeedCard ->
                    when (homeFeedCard) {
                        is HFMatchCardUiModel -> {
                            // A card matches when its inner unit's matchId equals the update's.
                            // That card's unit is swapped for the new one, and all other cards
                            // pass through unchanged.
                            if (homeFeedCard.simpleMatchCard.unitUiModel.matchId == matchUnit.matchId) {
                                val mutatedCard =
                                    homeFeedCard.simpleMatchCard.copyWithUnitUiModel(matchUnit)

                                // A simple card is replaced by the rebuilt inner card itself. Any
                                // other match card is cast to the hublot kind and keeps its
                                // wrapper through copyWithMatchCard.
                                if (homeFeedCard is HFMatchCardUiModel.HFSimpleMatchCardUiModel) {
                                    return@map mutatedCard
                                } else {
                                    return@map (homeFeedCard as HFMatchCardUiModel.HFHublotMatchCardUiModel)
                                        .copyWithMatchCard(mutatedCard)
                                }
                            }
                        }

                        else -> {}
                    }
                    // Reached for non-match cards and for match cards with a different matchId,
                    // which are returned as they were.
                    return@map homeFeedCard
                }

                if (updatedCardModels != null) {
                    updateCards.invoke(updatedCardModels)
                }
            }
        }

        viewModelScope.launch(defaultCSDispatcher) {
            audioShowPollingService.streamFlow.collectLatest {
                // Only a false value acts: it removes every audio show card from the feed. A true
                // value leaves the cards as they are.
                if (!it) {
                    val updatedCardModels = getCards.invoke()
                        ?.filter { it !is AudioShowCardUiModel }

                    if (updatedCardModels != null) {
                        updateCards.invoke(updatedCardModels)
                    }
                }
            }
        }

        viewModelScope.launch(defaultCSDispatcher) {
            // Updates for CardType.L are applied to standalone match cards in the same way as the
            // match unit flow above.
            matchPollingService.subscribeAllMatches(IMatchPollingService.CardType.L)
                .collectLatest {
                    val updatedCardModels = getCards.invoke()?.map { homeFeedCard ->
                        when (homeFeedCard) {
                            is HFMatchCardUiModel -> {
                                if (homeFeedCard.simpleMatchCard.unitUiModel.matchId == it.matchId) {
                                    val mutatedCard = homeFeedCard.simpleMatchCard.copyWithUnitUiModel(it)

                                    if (homeFeedCard is HFMatchCardUiModel.HFSimpleMatchCardUiModel) {
                                        return@map mutatedCard
                                    } else {
                                        return@map (homeFeedCard as HFMatchCardUiModel.HFHublotMatchCardUiModel)
                                            .copyWithMatchCard(mutatedCard)
                                    }
                                }
                            }

                            else -> {}
                        }
                        return@map homeFeedCard
                    }

                    if (updatedCardModels != null) {
                        updateCards.invoke(updatedCardModels)
                    }
                }
        }

        viewModelScope.launch(defaultCSDispatcher) {
            // Updates for CardType.S_PLUS are applied inside all-matches cards rather than to
            // standalone match cards.
            matchPollingService
                .subscribeAllMatches(IMatchPollingService.CardType.S_PLUS)
                .collectLatest { changedMatch ->
                    val updatedCardModels = getCards.invoke()?.map { homeFeedCard ->
                            when (homeFeedCard) {
                                is HFAllMatchesCardUiModel -> {
                                    // Every page of every all-matches card is rebuilt and
                                    // re-sorted, even when the changed match is not on it. For a
                                    // page holding matches A and B with an update for B, B is
                                    // replaced and the page is re-sorted, so the new status can
                                    // move B ahead of A.
                                    val mutatedAllMatchesUiModel = homeFeedCard.getSimpleCardUiModel()
                                        .allMatchesUiModel
                                        .let { allMatches ->
                                            val mutatedMatchList = allMatches.pages.map { matchPage ->
                                                val newMatches = matchPage.matches.map { match ->
                                                    if(match.matchId == changedMatch.matchId)
                                                        return@map changedMatch
                                                    else
                                                        return@map match
                                                }.sortedWith(AllMatchesCardComparator.getMatchesComparedBy())

                                                // The page keeps its dateString, so a match never
                                                // moves between date pages here.
                                                AllMatchesPage(
                                                    dateString = matchPage.dateString,
                                                    matches = newMatches
                                                )
                                            }
                                            // copy keeps every field of the all-matches model
                                            // except pages.
                                            return@let allMatches.copy(pages = mutatedMatchList)
                                        }

                                    val mutatedCard =
                                        homeFeedCard.getSimpleCardUiModel().copy(allMatchesUiModel = mutatedAllMatchesUiModel)

                                    // A simple card is replaced by the rebuilt inner card. A
                                    // hublot card is rebuilt around it, keeping its original
                                    // hublotCardModel.
                                    if (homeFeedCard is HFAllMatchesCardUiModel.HFSimpleAllMatchesCardUiModel) {
                                        return@map mutatedCard
                                    } else {
                                        return@map HFAllMatchesCardUiModel.HFHublotAllMatchesCardUiModel(
                                            allMatchesCardUiModel = mutatedCard,
                                            hublotCardModel = (homeFeedCard as HFAllMatchesCardUiModel.HFHublotAllMatchesCardUiModel).hublotCardModel
                                        )
                                    }
                                }

                                else -> {}
                            }
                            return@map homeFeedCard
                        }

                    if (updatedCardModels != null) {
                        updateCards.invoke(updatedCardModels)
                    }
                }
        }

        viewModelScope.launch(defaultCSDispatcher) {
            // Each login state emission first pushes the current fan photo URL to the profile,
            // then re-filters signup cards using the new logged-in flag. The URL push happens even
            // when no card list exists yet.
            loginManagerProvider.loginState.collectLatest { userLoggedIn ->
                updateUserProfile.invoke(loginManagerProvider.getFanPhotoUrl())
                getCards.invoke()?.let { currentCards ->
                    val updatedCards = currentCards.filterSignupCards(userLoggedIn)
                    updateCards.invoke(updatedCards)
                }
            }
        }
    }
}
