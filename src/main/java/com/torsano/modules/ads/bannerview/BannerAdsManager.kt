package com.torsano.modules.ads.bannerview

import com.torsano.domain.ads.entities.StorytellerGamAdAction
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries what the GAM banner ads report (their action button taps) to the players that show them.
 * One tap waits in the buffer for a slow collector; a newer one replaces it.
 */
internal class BannerAdsManager {
    val bannerAdActions = MutableSharedFlow<StorytellerGamAdAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
}
