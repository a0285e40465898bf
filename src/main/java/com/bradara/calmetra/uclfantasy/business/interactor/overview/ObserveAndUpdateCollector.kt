/*
 * Rebuilds the overview card list each time a combined value of live player points, card version
 * and notification-card visibility arrives, then sends it with the gamer card into the producer
 * scope's channel. The gamer card, sponsor, stats, POTM list and joined leagues stay fixed for the
 * collector's lifetime. Fixtures, the recap-card preference and the auth user are read again on
 * every emission, each as the first value of its flow.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.overview

import com.bradara.calmetra.uclfantasy.business.domain.fixture.isMatchDayPosted
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.domain.overview.GamerCardStringToOverviewCards
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.NewLoginEnum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class ObserveAndUpdateCollector(
    private val scope: ProducerScope<GetOverviewCardsUseCase.UseCaseResult>,
    private val gamerCard: GamerCard,
    private val useCase: GetOverviewCardsUseCase,
    private val sponsor: Sponsor,
    private val seasonStats: List<SeasonStats>,
    private val potmByMD: List<POTMPlayer>,
    private val newJoinedLeagueList: List<String>,
) : FlowCollector<GetOverviewCardsUseCase.CombineData> {
    override suspend fun emit(value: GetOverviewCardsUseCase.CombineData) {
        // Card building runs on Dispatchers.Default and suspends until every first() inside it has
        // produced a value, so one slow flow delays the whole emission.
        val newList = withContext(Dispatchers.Default) {
            // A null matchDay on the gamer card reaches isMatchDayPosted as -1, and a null fixture
            // list becomes empty.
            GamerCardStringToOverviewCards.toList(
                useCase.store,
                gamerCard,
                value.livePlayerPoints,
                sponsor,
                value.cardVersion,
                seasonStats,
                potmByMD,
                value.isNotificationCardVisible,
                useCase.fixtureCacheDataSource.getAllFixtures().first().orEmpty().isMatchDayPosted(
                    gamerCard.matchDay ?: -1,
                    value.livePlayerPoints
                ),
                useCase.store.user,
                useCase.relativeTimeFormatter,
                newJoinedLeagueList,
                // Once the season recap card has been shown (or its state is unknown), treat the user as logged out
                if (useCase.preferenceManager.seasonRecapCardShown.first() != false) {
                    NewLoginEnum.LOGOUT_USER
                } else {
                    useCase.determineUserLoginState(useCase.store)
                },
                FantasyCalmeTraAuthManager.user.first(),
            )
        }
        // send suspends while the channel buffer is full, which holds back the upstream flow, and
        // throws if the channel is already closed.
        scope.send(
            GetOverviewCardsUseCase.UseCaseResult.Success(
                gamerCard,
                newList
            )
        )
    }
}
