/*
 * Packs the three latest values into one CombineData, with the parameter order of a three-flow
 * combine transform.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.overview

import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints

internal fun observeAndUpdateCombine(
    livePlayerPoints: LivePlayerPoints,
    cardVersion: String,
    isNotificationCardVisible: Boolean,
): GetOverviewCardsUseCase.CombineData {
    return GetOverviewCardsUseCase.CombineData(
        livePlayerPoints,
        cardVersion,
        isNotificationCardVisible,
    )
}
