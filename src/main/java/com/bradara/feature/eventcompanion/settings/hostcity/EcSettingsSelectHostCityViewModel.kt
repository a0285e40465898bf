/*
 * Drives the host-city picker, whose state starts as EmptyState; loadData must run before anything
 * else has effect. loadData resolves the competition id, loads that competition's host cities from
 * the remote settings repository, picks a theme and translated titles, and emits an
 * EcSettingsHostCityUiModelState whose city callback is this view model's onHostCitySelected. Each
 * selection then emits a copy of that state with only the selected city changed, so the screen
 * observes one flow for both loading and selection.
 */
package com.bradara.feature.eventcompanion.settings.hostcity

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eventcompanion.settings.loadHostCities
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class EcSettingsSelectHostCityViewModel @Inject constructor(
  application: Application,
  private val languageService: ECLanguageService,
  private val rsRepository: RSRepository,
  private val competitionSwitcher: CompetitionSwitcher,
  private val themeProvider: ThemeProvider,
  val competitionGetterHelper: CompetitionGetterHelper
) : ViewModel() {

  private val _state = MutableStateFlow<BaseUiState>(EmptyState)
  val state = _state

  fun loadData(competitionId: String?, selectedCity: EventCompanionCity?) {
    viewModelScope.launch {
      // Falls back to the currently selected competition
      val _competitionId = competitionId ?: competitionSwitcher.selectedCompetition.competitionId.orEmpty()
      val hostCities = rsRepository.loadHostCities(_competitionId)
      val theme = themeProvider.getThemeForCompetitionAndPhase(_competitionId, null, null)
      // apply puts the language service in scope so resolveTranslation can be called bare, and
      // every title uses the same resolved competition id.
      languageService.apply {
        _state.emit(EcSettingsHostCityUiModelState(
          theme = theme,
          expandedTitle = resolveTranslation(_competitionId, ECStrings.ONBOARDING_HOST_CITY_EXPANDED_TITLE),
          collapsedTitle = resolveTranslation(_competitionId, ECStrings.ONBOARDING_HOST_CITY_COLLAPSED_TITLE),
          cities = hostCities,
          onCitySelected = this@EcSettingsSelectHostCityViewModel::onHostCitySelected,
          selectedCity = selectedCity,
          onSaveClicked = {},
          saveButtonText = resolveTranslation(_competitionId, ECStrings.SAVE_BUTTON)
        ))
      }
    }
  }

  fun onHostCitySelected(city: EventCompanionCity?) {
    viewModelScope.launch {
      val state = _state.value
      // Until loadData has emitted, the state is EmptyState and selections are dropped.
      if(state is EcSettingsHostCityUiModelState) {
        // Toggle example: with the city of id A selected, choosing A emits null and choosing B
        // emits B; choosing null while nothing is selected also yields null, since both ids are
        // null.
        state.apply {
          // Selecting the already selected city clears the selection
          _state.emit(EcSettingsHostCityUiModelState(
            theme = theme,
            expandedTitle = expandedTitle,
            collapsedTitle = collapsedTitle,
            cities = cities,
            onCitySelected = onCitySelected,
            selectedCity = if(selectedCity?.id == city?.id) null else city,
            onSaveClicked = onSaveClicked,
            saveButtonText = saveButtonText
          ))
        }
      }
    }
  }
}
