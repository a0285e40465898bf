package com.bradara.feature.teamdetail.presentation.subscreens.standings

import androidx.lifecycle.ViewModel
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class StandingsViewModel @Inject constructor(
    private val inAppBrowserOpener: InAppBrowserOpener,
    private val teamDetailOpener: TeamDetailOpener,
    private val matchDetailOpener: MatchDetailOpener,
    private val standingsOpener: StandingsOpener,
    private val selritiaPostsTracking: SelritiaPostsTracking,
    private val adBannerProvider: AdBannerProvider
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state before any content.
     */
    private val mutableState = MutableStateFlow<UIState<StandingsState>>(UIState.Loading)
    /**
     * Exposed read-only so only this ViewModel emits; StateFlow gives new collectors the latest
     * value and skips equal repeats.
     */
    val state: StateFlow<UIState<StandingsState>> = mutableState

}
