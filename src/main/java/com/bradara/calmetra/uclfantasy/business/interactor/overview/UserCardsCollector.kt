/*
 * Turns each emitted user into overview card results sent through a producer channel. For a user
 * it reads the point type and card version, then fetches sponsor, gamer card and new-joinee league
 * data in turn, builds the card list on the default dispatcher and sends Success. It then awaits
 * optional season-stats and player-of-the-match fetches, stores them on the use case and starts a
 * job that keeps re-sending the updated gamer card. That job is shared state on the use case,
 * cancelled at the start of each new emission.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.overview

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.overview.OverviewCardTypeEnum
import com.bradara.calmetra.uclfantasy.business.domain.overview.toHomeCardTypeEnum
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class UserCardsCollector(
    private val config: Config?,
    private val useCase: GetOverviewCardsUseCase,
    private val channelFlow: ProducerScope<GetOverviewCardsUseCase.UseCaseResult>,
    private val scope: CoroutineScope,
) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // Cancelling before any check stops the previous user's card updates even when this
        // emission ends in Failed.
        useCase.observeAndUpdateCardJob?.cancel()
        // Without config, every user change sends Failed and nothing is fetched.
        if (config == null) {
            channelFlow.send(GetOverviewCardsUseCase.UseCaseResult.Failed)
            return
        }
        val userData = value
        val gamePointType = useCase.preferenceManager.getLivePlayerPoint().first()
        val currentCardVersion = useCase.cardVersion.first().orEmpty()

        // step 1 = fetch sponsor data
        val sponsorResult = useCase.sponsorRepository.getSponsor()
        // Sponsor data may be null; it is passed on as is to the card builder and the observer.
        val sponsorData = sponsorResult.data

        // step 2 = fetch gamer card data
        val overviewCardsUseCase = useCase
        val gamerCardDataResult = overviewCardsUseCase.fetchOverviewCardData(userData)
        // Any result other than Success sends Failed and skips the league fetch, the card list and
        // the background work.
        when (gamerCardDataResult) {
            is GetOverviewCardsUseCase.InternalGamerCardFetchResult.Success -> {
                val gamerCard = gamerCardDataResult.gamerCard

                // step 3 = fetch new joinee league list
                val newJoineeLeagueResponse = useCase.leagueRepository.getAllNewJoineeLeagueList()
                val newJoineeLeagueList = newJoineeLeagueResponse.data.orEmpty()

                // step 4 = assemble card list off the main thread
                val cards = withContext(Dispatchers.Default) {
                    buildCardList(
                        useCase,
                        gamerCard,
                        gamePointType,
                        sponsorData,
                        currentCardVersion,
                        userData,
                        newJoineeLeagueList
                    )
                }

                // return gamer card + data to caller
                channelFlow.send(GetOverviewCardsUseCase.UseCaseResult.Success(gamerCard, cards))

                // ── Post-success background fetches for SEASON_STATS and PLAYER_OF_THE_MATCH ──────
                val scenarioCardList =
                    config.homeCards?.scenarioCode?.get(gamerCard.trCode)
                // trCode selects a scenario code, which selects the card type names; a missing
                // link at any step gives an empty list, so neither background fetch starts.
                val cardTypeList = config.homeCards?.cardList?.get(scenarioCardList) ?: emptyList()
                val overviewCardTypeList = cardTypeList.mapNotNull { it.toHomeCardTypeEnum() }

                // Both fetches are started in scope before either is awaited, so they run side by
                // side; a card type not in the list leaves its deferred null.
                val seasonStatDeferred = if (overviewCardTypeList.contains(OverviewCardTypeEnum.SEASON_STATS)) {
                    scope.async { seasonStatsDeferredResult(useCase, config) }
                } else {
                    null
                }
                val scoreForMDDeferred = if (overviewCardTypeList.contains(OverviewCardTypeEnum.PLAYER_OF_THE_MATCH)) {
                    scope.async { potmByMDDeferredResult(useCase, config, gamerCard) }
                } else {
                    null
                }
                // A null deferred yields an empty list, so if only SEASON_STATS is configured,
                // _mPOTMList becomes empty. While these awaits run, emit stays suspended and the
                // next user is not collected.
                useCase._mStats = seasonStatDeferred?.await().orEmpty()
                useCase._mPOTMList = scoreForMDDeferred?.await().orEmpty()
                // ── end of background fetches ──────────────────────────────────────────────────────

                // observe and update the card according to those changes.
                useCase.observeAndUpdateCardJob?.cancel()
                // The new job receives the lists just fetched together with the same sponsor and
                // league data, so later changes re-emit the gamer card from these values.
                useCase.observeAndUpdateCardJob = useCase.observeAndUpdateGamerCard(
                    channelFlow,
                    gamerCard,
                    useCase._mPOTMList.orEmpty(),
                    useCase._mStats.orEmpty(),
                    sponsorData,
                    newJoineeLeagueList,
                )
            }
            else -> channelFlow.send(GetOverviewCardsUseCase.UseCaseResult.Failed)
        }
    }
}
