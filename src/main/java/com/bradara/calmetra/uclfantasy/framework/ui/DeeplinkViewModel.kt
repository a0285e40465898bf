package com.bradara.calmetra.uclfantasy.framework.ui

import androidx.lifecycle.ViewModel
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.deeplink.DeeplinkData
import com.bradara.calmetra.uclfantasy.business.domain.deeplink.DeeplinkRoute
import com.bradara.calmetra.uclfantasy.business.domain.deeplink.JoinLeagueDeeplinkDataPayload
import com.bradara.calmetra.uclfantasy.business.domain.deeplink.toDeeplinkRoute
import com.bradara.calmetra.uclfantasy.framework.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds the deep link the game was opened with, shared by the game's screens. A leagues link that
 * carries a league code, the league name (hex-encoded) and the inviting user's name (URL-encoded)
 * as the path segments after the route is also handed on as an invite to join that league.
 */
@HiltViewModel
class DeeplinkViewModel @Inject constructor() : ViewModel() {

    var activeDeeplink: DeeplinkData? = null
        private set

    private val _deeplinkPopupData = MutableStateFlow<Event<DeeplinkData>?>(null)

    /** Each link once, as an Event, so the host pops back to the screen the link opens. */
    val deeplinkPopupData: Flow<Event<DeeplinkData>> = _deeplinkPopupData.filterNotNull()

    private val _joinLeagueDeeplinkData = MutableStateFlow<JoinLeagueDeeplinkDataPayload?>(null)
    val joinLeagueDeeplinkData: StateFlow<JoinLeagueDeeplinkDataPayload?> = _joinLeagueDeeplinkData.asStateFlow()

    /** The same invite, for the leagues tab. */
    val leagueDeeplink: StateFlow<JoinLeagueDeeplinkDataPayload?> = joinLeagueDeeplinkData

    fun setDeeplinkData(data: DeeplinkData) {
        activeDeeplink = data
        _deeplinkPopupData.value = Event(data)
        if (data.route.toDeeplinkRoute() == DeeplinkRoute.LEAGUES) {
            val (code, name, user) = List(3) { data.linkArray.getOrNull(6 + it).orEmpty() }
            if (code.isNotEmpty() && name.isNotEmpty() && user.isNotEmpty()) {
                _joinLeagueDeeplinkData.value = JoinLeagueDeeplinkDataPayload(code, name, user)
            }
        }
    }

    /** The home tab (bottom menu item id) that the active link opens; home without a link. */
    fun extractHomeTabId(): Int = when (activeDeeplink?.route?.toDeeplinkRoute()) {
        DeeplinkRoute.LEAGUES -> R.id.leagues
        DeeplinkRoute.MATCHES -> R.id.matches
        DeeplinkRoute.MANAGE_TEAM -> R.id.team
        DeeplinkRoute.HOME, null -> R.id.overview
    }
}
