/*
 * Builds the overview card list by passing the caller's inputs plus state held by the use case to
 * GamerCardStringToOverviewCards.toList. Each flow it depends on is read once with firstOrNull, so
 * the call suspends until each flow yields a first value or completes.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.overview

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.fixture.isMatchDayPosted
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.overview.GamerCardStringToOverviewCards
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.NewLoginEnum

import kotlinx.coroutines.flow.firstOrNull

/**
 * Null _mStats and _mPOTMList become empty lists, and a missing notification flag counts as
 * hidden. With no cached fixtures, isMatchDayPosted runs on an empty list, and a null gamer-card
 * match day is passed as -1.
 */
suspend fun GetOverviewCardsUseCase.buildOverviewCards(
    gamerCard: GamerCard,
    livePlayerPoints: LivePlayerPoints?,
    sponsor: Sponsor?,
    dismissibleCardVersion: String,
    user: User?,
    newJoineeList: List<String>
): List<Card> = GamerCardStringToOverviewCards.toList(
    store,
    gamerCard,
    livePlayerPoints,
    sponsor,
    dismissibleCardVersion,
    _mStats ?: listOf(),
    _mPOTMList ?: listOf(),
    (store.isNotificationCardVisible.firstOrNull() == true),
    (fixtureCacheDataSource.getAllFixtures().firstOrNull() ?: listOf())
        .isMatchDayPosted(gamerCard.matchDay ?: -1, livePlayerPoints),
    user,
    relativeTimeFormatter,
    newJoineeList,
    // Unless the season recap card is known to be unshown, the user counts as logged out
    if (preferenceManager.seasonRecapCardShown.firstOrNull() != false) {
        // For example, a preference flow that completes without emitting yields null, which also
        // lands here.
        NewLoginEnum.LOGOUT_USER
    } else determineUserLoginState(store),
    FantasyCalmeTraAuthManager.user.firstOrNull()
)
