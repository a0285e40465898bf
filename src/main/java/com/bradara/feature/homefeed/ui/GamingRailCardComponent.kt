package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bradara.feature.homefeed.ui.models.GamingRailUiModel
import com.bradara.calmetra.ui.rail.GamingRail

/**
 * Wraps the [GamingRail].
 */
@Composable
internal fun GamingRailCardComponent(
    model: GamingRailUiModel,
) {
    // A missing tracking screen is passed as an empty string; the rail tracks it as its list. The
    // rail's view models are scoped to the owner that is current here.
    @Suppress("UNCHECKED_CAST")
    GamingRail(
        competitionIds = model.competitionIds as Collection<Int>,
        roundId = model.roundId,
        list = model.trackingScreen ?: "",
        owner = LocalViewModelStoreOwner.current,
    )
}
