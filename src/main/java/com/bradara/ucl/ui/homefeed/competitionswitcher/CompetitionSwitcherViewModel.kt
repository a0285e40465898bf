/*
 * Holds the competition switcher's state for the bottom sheet and exposes the collaborators that
 * the sheet's actions use. On creation it loads the switcher competitions from the settings
 * repository. It converts each of them, and the currently selected one, into a
 * CompetitionItemModel with localized name, code, id and logo, then publishes them as one
 * CompetitionSwitcherState. Until that load finishes, collectors see the empty state.
 */
package com.bradara.ucl.ui.homefeed.competitionswitcher

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.competition.CompetitionItemModel
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.ucl.helper.AppCompetitionSetter
import com.bradara.ucl.ui.homefeed.competitionswitcher.model.CompetitionSwitcherState
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CompetitionSwitcherViewModel @Inject constructor(
	@ApplicationContext val context: Context,
	val themeProvider: ThemeProvider,
	val coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>,
	val competitionSwitcher: CompetitionSwitcher,
	val appCompetitionSetter: AppCompetitionSetter,
	val competitionGetter: Lazy<CompetitionGetterHelper>,
	val onboardingFlowManager: OnboardingFlowManager,
	val homeOpener: HomeOpener,
	val settingsHelper: SettingsHelperV2,
	val appPreferences: AppPreferences
) : ViewModel() {

	/**
	 * Writable only here; state exposes it read-only and typed nullable, although it starts
	 * non-null.
	 */
	private val mutableState = MutableStateFlow(CompetitionSwitcherState.EMPTY)
	val state: StateFlow<CompetitionSwitcherState?> = mutableState

	init {

		val list = mutableListOf<CompetitionItemModel>()
		// Runs in viewModelScope, so the load is cancelled if the view model is cleared before it
		// finishes.
		viewModelScope.launch {
			val competitions: Iterable<Competition> =
				settingsHelper.rsRepository.getCompetitionsByType(CoreContent.Type.COMPETITION_SWITCHER, null)
			val items = competitions.map {
				createCompetitionItemModel(it)
			}

			// The selected competition goes through the same conversion as the list, so it has the
			// same shape as the list entries.
			val selectedItem = createCompetitionItemModel(competitionSwitcher.selectedCompetition)
			// Items are copied into a new ArrayList before being stored in the state.
			val competitionSwitcher = CompetitionSwitcherState(ArrayList(items), selectedItem)
			mutableState.emit(competitionSwitcher)
		}
	}

	/**
	 * Builds the display model. The logo is found by mapping the competition id to theme
	 * identifiers and asking the UI resources for that competition's logo.
	 */
	fun createCompetitionItemModel(current: Competition): CompetitionItemModel {
		val competitionNameForLang = current.competitionNameForLang()
		val competitionCode = current.competitionCode
		val resourcesProvider = coreUiResourceProvider.getUiResources()
		val identifierProvider = themeProvider.identifierProvider
		// The theme mapper keys its identifiers by competition id.
		val identifiers = identifierProvider.findThemeIdentifiers(current.competitionId)
		val resourceForItems = resourcesProvider.getCompetitionLogo(identifiers)
		val competitionId = current.competitionId
		// A null code or id is replaced by an empty string, while the name and logo are passed
		// through as returned.
		return CompetitionItemModel(competitionNameForLang, competitionCode.orEmpty(), competitionId.orEmpty(), resourceForItems)
	}
}
