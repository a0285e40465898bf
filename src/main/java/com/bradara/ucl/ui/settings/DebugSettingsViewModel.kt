/*
 * A view model that holds the preference stores the debug settings screen reads and writes, and
 * exposes that screen's actions. Screen state lives in a MutableStateFlow that is not assigned
 * here. The bottom-sheet handlers replace its value with a copy, so it must be set before they
 * run. Construction hands a DebugSettingsHandler with case 0 to the navigator. Choosing an API
 * environment sets the app environment, then logs the user out and locks the activity to portrait,
 * in that order.
 */
package com.bradara.ucl.ui.settings

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.App
import com.bradara.android.core.data.SelritiaPreferences
import com.bradara.android.core.helper.DeviceHelper
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.ads.data.local.AdBannerPreferences
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.repository.polls.PollStore
import com.bradara.ucl.data.UclAppPreferences
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DebugSettingsViewModel @Inject internal constructor(
    uiResources: UefaUiResourcesProvider<CoreUiResources>,
    val app: App,
    val navigator: Navigator,
    val appPreferences: UclAppPreferences,
    val adBannerPreferences: AdBannerPreferences,
    val standingsPreferences: StandingsPreferences,
    private val teamsPreferences: TeamsPreferences,
    private val selritiaPreferences: SelritiaPreferences,
    val eidosRepository: EidosRepository,
    val pollStore: PollStore
) : ViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var screenState: MutableStateFlow<DebugSettingsScreenState>

    @DrawableRes
    val backgroundImage = (uiResources.getUiResources() as CoreUiResources).getRegularHeader()


    init {
        // Runs after backgroundImage is set; screenState may still be unassigned here.
        navigator.navigateWithCallback(DebugSettingsHandler(this, 0))
    }

    fun onApiEnvironmentSelected(env: String?) {
        // Falls back to production when no environment is given
        if (env != null) app.setEnv(env)
        else app.setEnv("PROD")

        // The steps are tied to viewModelScope, so clearing the view model cancels them. The
        // portrait lock runs only after logOutUser returns.
        viewModelScope.launch {
            IdpHelper.logOutUser()
            // The callback argument is cast to AppCompatActivity, so any other type throws
            // ClassCastException.
            navigator.navigateWithCallback { DeviceHelper.setPortrait(it as AppCompatActivity) }
        }
    }

    /**
     * Passing null reaches the PROD fallback above, so a reset always selects production.
     */
    fun onApiEnvironmentResetClick() = onApiEnvironmentSelected(null)

    /**
     * StateFlow emits only when the new value differs from the old, so opening an already open
     * sheet emits nothing.
     */
    fun onApiEnvironmentSettingsClicked() {
        screenState.value = screenState.value.copy(showApiEnvironmentBottomsheet = true)
    }

    fun onApiEnvironmentBottomsheetDismiss() {
        screenState.value = screenState.value.copy(showApiEnvironmentBottomsheet = false)
    }

    /**
     * The stored value overrides the remote settings' choice of the Minerva standings endpoint:
     * null (DEFAULT) leaves it to them, ALWAYS and NEVER force it. Other names change nothing.
     */
    fun onMinervaAPIUseSelected(item: CompetitionSwitcherItem) {
        // Names are matched exactly and case-sensitively. For example, "default" matches no branch
        // and leaves the preference as it was.
        when (item.competitionName) {
            "DEFAULT" -> standingsPreferences.setStandingsExpanded(null)
            "NEVER" -> standingsPreferences.setStandingsExpanded(false)
            "ALWAYS" -> standingsPreferences.setStandingsExpanded(true)
        }
    }

    fun onFollowedTeamsLastUpdateFallbackNotNeeded(): String? = teamsPreferences.getFollowingTeamsLastUpdate()

    fun clearPostReadCountDatabase() = selritiaPreferences.clearMatchPostCounts()

    fun onBackButtonPressed() = navigator.goBack()

}
