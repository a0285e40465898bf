/*
 * Hilt view model that holds the matches screen state: the tab list, the selected tab and its
 * index, the user photo URL and the header-background flag. At construction it reads remote
 * settings for the MATCHES_DRAWS content of the given or currently selected competition. It
 * appends the enabled bracket and standings tabs after the fixed fixtures tab and then applies the
 * initial tab. competitionId and initialTab arrive through the assisted factory.
 */
package com.bradara.feature.match.presentation.matches

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.match.data.MatchesState
import com.bradara.feature.match.ui.match.data.MatchesTab
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel(assistedFactory = MatchesScreenViewModel.MatchesScreenViewModelFactory::class)
class MatchesScreenViewModel @AssistedInject constructor(
    @ApplicationContext applicationContext: Context,
    val rsRepository: RSRepository,
    val competitionSwitcher: CompetitionSwitcher,
    @Assisted val competitionId: String?,
    @Assisted val initialTab: MatchesTab,
    val profileOpener: ProfileOpener,
    private val navigator: Navigator,
    private val loginManagerProvider: LoginManagerProvider
) : ViewModel() {

    val context = applicationContext

    /**
     * tabs starts as a MutableList holding only the fixtures tab; init appends to that same list
     * in place instead of copying it.
     */
    private val _state: MutableStateFlow<MatchesState> = MutableStateFlow(
        MatchesState(
            tabs = mutableListOf(MatchesTab.FIXTURES_AND_RESULTS),
            selectedTab = MatchesTab.FIXTURES_AND_RESULTS,
            selectedTabIndex = MatchesTab.entries.indexOf(MatchesTab.FIXTURES_AND_RESULTS),
            userPhotoUrl = "",
            extendHeaderBackground = true
        )
    )
    val state: StateFlow<MatchesState> = _state

    init {
        // A null competitionId falls back to the switcher's selected competition. A null result
        // leaves only the fixtures tab.
        val tabInfo = rsRepository.getContent(
            CoreContent.Type.MATCHES_DRAWS,
            competitionId ?: competitionSwitcher.getSelectedCompetition().competitionId
        )

        // Only enabled tabs remain, kept in the order remote settings lists them.
        val tabs = tabInfo?.tabs
            ?.filter { it.enabled }
            ?.map { it.type }

        // Any other type is skipped, since FIXTURES_AND_RESULTS is already first.
        val tabsToShow = tabs.orEmpty().mapNotNull {
            when (it) {
                RsTab.BRACKET -> MatchesTab.BRACKET
                RsTab.STANDINGS -> MatchesTab.STANDINGS
                else -> null
            }
        }

        // Example: enabled remote tabs [STANDINGS, BRACKET] give tabs [FIXTURES_AND_RESULTS,
        // STANDINGS, BRACKET]. A tab listed twice is added twice.
        _state.value.tabs.addAll(tabsToShow)

        // If initialTab is absent from tabs, for example BRACKET when remote settings disabled it,
        // selectedTab is still BRACKET but selectedTabIndex is -1. The header background extends
        // only for club competitions.
        _state.value = _state.value.copy(
            selectedTab = initialTab,
            selectedTabIndex = _state.value.tabs.indexOf(initialTab),
            extendHeaderBackground = competitionSwitcher.getSelectedCompetition().type == CompetitionType.CLUB
        )
    }

    fun updateUserProfilePhoto() {
        // collectLatest keeps this coroutine running for the view model's lifetime and re-reads
        // the photo URL on every login state emission. A null URL is stored as an empty string.
        viewModelScope.launch {
            loginManagerProvider.loginState.collectLatest {
                val userPhotoUrl = loginManagerProvider.getFanPhotoUrl()
                _state.value = _state.value.copy(userPhotoUrl = userPhotoUrl.orEmpty())
            }
        }
    }

    /** Selects the tab whose content the screen shows (the header's tab row). */
    fun onTabSelected(tab: MatchesTab) {
        // The index comes from the current tabs list, so a tab that is not in the list gives -1.
        _state.value = _state.value.copy(selectedTab = tab, selectedTabIndex = _state.value.tabs.indexOf(tab))
    }

    @AssistedFactory
    interface MatchesScreenViewModelFactory {
        fun create(competitionId: String?, initialTab: MatchesTab): MatchesScreenViewModel
    }
}
