package com.bradara.ucl.ui.settings

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.App
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.data.SelritiaPreferences
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.ads.data.local.AdBannerPreferences
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.repository.polls.PollStore
import com.bradara.ucl.applinker.links.LambdaDispatcher
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DebugSettingsViewModel @Inject constructor(
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val app: App,
    val navigator: Navigator,
    private val appPreferences: AppPreferences,
    private val adBannerPreferences: AdBannerPreferences,
    val standingsPreferences: StandingsPreferences,
    private val followedTeamsController: FollowedTeamsController,
    private val selritiaPreferences: SelritiaPreferences,
    private val eidosRepository: EidosRepository,
    private val pollStore: PollStore
) : ViewModel() {

    /**
     * Reading this before it is assigned throws, so assign it before any action reads it.
     */
    lateinit var screenState: MutableStateFlow<DebugSettingsScreenState>

    @DrawableRes
    val uiResourceValue = (uiResources.getUiResources() as CoreUiResources).upAltIcon


    init {
        // Runs after uiResourceValue is set; screenState may still be unassigned here.
        navigator.navigateWithCallback(DebugSettingsHandler(this, 0))
    }

    /**
     * Null selects "PROD".
     */
    fun onApiEnvironmentSelected(env: String?) {
        // Falls back to production when no environment is given
        if (env != null) app.setEnv(env)
        else app.setEnv("PROD")

        // The user is logged out before navigating on, so the next screen never sees the old
        // session.
        viewModelScope.launch {
            IdpHelper.logOutUser()
            navigator.navigateWithCallback(LambdaDispatcher(21))
        }
    }

}
