/*
 * Loads one benefit's detail for a competition, turns it and the saved city name into article
 * display parameters, publishes both in one state update, then records a screen view. The screen
 * calls loadBenefitDetail and reads state, which holds two nulls until that first load finishes.
 * Tracking runs only after the state is set, and only when data was found.
 */
package com.bradara.feature.alviro.benefits

import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.di.AlviRoConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class AlviRoBenefitDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val alviRoConfig: AlviRoConfig,
    val trackingConfig: TrackingConfig,
    val competitionGetterHelper: CompetitionGetterHelper
) : ViewModel() {
    /**
     * The article anchor comes from this saved-state argument.
     */
    private val cityName = savedStateHandle.get<String>("cityName")

    /**
     * Both benefit and article parameters start null, and state exposes the same flow read-only.
     */
    private val mutableState = MutableStateFlow(AlviRoBenefitDetailScreenState(null, null))
    val state: StateFlow<AlviRoBenefitDetailScreenState> = mutableState

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared; each call
     * launches its own coroutine and each one overwrites state when it finishes.
     */
    fun loadBenefitDetail(benefitId: String, competitionId: String) {
        viewModelScope.launch {
            val languageService = alviRoConfig.getAlviRoLanguageService()
            val data = alviRoConfig.getAlviRoBenefitDetailData(benefitId, languageService, competitionId)

            // Locale.language gives only the language part of the mapped locale, e.g. a
            // French-France locale yields "fr".
            val language = alviRoConfig.getAlviRoLanguageService().toLocale(competitionId).language
            val params = ArticleDetailParams.Builder().apply {
                // A null data still builds and publishes params, just with a null tag.
                tag = data?.articleTag
                hideToolbar = true
                hideTitle = true
                hideDate = true
                // anchor is the city name in the current UI locale's lower case
                anchorToOpen = cityName?.lowercase(Locale.current.platformLocale)
                showHeader = false
                showSharingIcon = false
                skipChildScreenTracking = true
                forcedLanguage = language
            }.build()

            // Setting benefit and params in one copy means collectors never see one without the
            // other.
            mutableState.value = mutableState.value.copy(
                benefit = data,
                articleDetailParams = params
            )
            data?.let {

                // With titleEng "Metro Pass" the suffix becomes "spec/alviro/Metro Pass".
                val eventTrackingDefinition = ScreenTrackingDefinition(
                    "benefit detail",
                    "spectator",
                    "spectators",
                    "alviro",
                    screenNameSuffix = "spec/alviro/${it.titleEng}",
                    competition = competitionGetterHelper.getCompetitionByContextId(competitionId)
                )
                GlobalTrackerHelper.trackScreen(eventTrackingDefinition, trackingConfig)
            }
        }
    }
}
