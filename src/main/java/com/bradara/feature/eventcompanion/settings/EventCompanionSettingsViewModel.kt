package com.bradara.feature.eventcompanion.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.oboarding.toTicketsScreenTranslations
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.ucl.helper.idp.IdpHelper
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EventCompanionSettingsViewModel(
    private val settingsConfig: EventCompanionSettingsConfig,
    private val languageService: ECLanguageService,
) : ViewModel() {
    /**
     * Pages stay Loading until the first Success is set, either by the initial load or by a
     * login-state emission.
     */
    private val _pagesState = MutableStateFlow<UIState<AllEcSettingsPages>>(UIState.Loading)
    val pagesState = _pagesState.asStateFlow()

    /**
     * Starts as Success so the sync icon can render before any login state arrives.
     */
    private val _syncState = MutableStateFlow<UIState<EcSettingsSyncUiState>>(UIState.Success(EcSettingsSyncUiState(iconResId = R.drawable.actions_sync)))
    val syncState = _syncState.asStateFlow()

    /**
     * Both calls only launch coroutines, so a login emission may be handled before the initial
     * pages are set.
     */
    init {
        loadInitialPages()
        observeLoginState()
    }

    private fun loadInitialPages() {
        viewModelScope.launch {
            _pagesState.value = UIState.Success(getInitialData())
        }
    }

    private fun observeLoginState() {
        viewModelScope.launch {
            IdpHelper.loginState.collect { isLoggedIn ->
                processPages(isLoggedIn)
            }
        }
    }

    private suspend fun processPages(isLoggedIn: Boolean) {
        // If pages are not Success yet, the update builds on fresh initial data instead of
        // waiting.
        val currentData = (_pagesState.value as? UIState.Success)?.data ?: getInitialData()
        _pagesState.value =
            UIState.Success(
                currentData.copy(
                    pages =
                        currentData.pages.map { page ->
                            // Tickets are rebuilt from a fresh places response for every page
                            val tickets = getEcoPlaces(page.competitionId, settingsConfig.getEcoPlaces())
                            page.copy(
                                yourMatches =
                                    page.yourMatches.copy(
                                        subtitle =
                                            if (isLoggedIn) {
                                                // Logged in with no email gives a null subtitle, the
                                                // same as logged out.
                                                settingsConfig.getUserData()?.emailAddress?.let { emailAddress ->
                                                    languageService.resolveTranslation(page.competitionId, ECStrings.EC_SETTINGS_LOGGED_IN)
                                                        .replace("%s", emailAddress)
                                                }
                                            } else {
                                                null
                                            },
                                        tickets = tickets,
                                        yourMatchesTranslations =
                                            toTicketsScreenTranslations(
                                                languageService,
                                                page.competitionId,
                                                tickets,
                                            ),
                                        isUserLoggedIn = isLoggedIn,
                                        ecSettingsTranslations = languageService.toSettingTranslations(page.competitionId, settingsConfig.getUserData()),
                                    ),
                            )
                        },
                    snackbarData = currentData.snackbarData,
                ),
            )
        // The current icon is kept, and only the resync flag follows the login state.
        val pager = (_syncState.value as? UIState.Success)?.data ?: EcSettingsSyncUiState(iconResId = R.drawable.actions_sync)
        _syncState.value =
            UIState.Success(
                EcSettingsSyncUiState(
                    iconResId = pager.iconResId,
                    resyncSuccessful = isLoggedIn,
                ),
            )
        // Timestamp and city refresh run only after a login, never after a logout.
        if (isLoggedIn) {
            viewModelScope.launch { settingsConfig.updateLastUpdatedTime() }
            // The city refresh runs off the main thread, in its own coroutine, apart from the
            // timestamp update.
            viewModelScope.launch(Dispatchers.IO) {
                refreshActiveCity()
            }
        }
    }

    private fun refreshActiveCity() {
        val activeCityService = settingsConfig.getEventCompanionActiveCityService()
        // The refresh uses the time of this call.
        activeCityService.refreshActiveCity(Calendar.getInstance().time)
    }
}
