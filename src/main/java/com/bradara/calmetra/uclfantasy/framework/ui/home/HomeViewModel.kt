/*
 * Holds the home screen's state as LiveData: the bottom-bar entries, the selected tab, bar
 * visibility, a signal to clear every fragment but Overview, and a one-shot team-saved message.
 * The init block builds the menu, starts collecting the visibility flow, picks the first tab from
 * the "data" argument, and then starts collecting the user flow. Both collectors run in
 * viewModelScope and stop when the ViewModel is cleared. Screens change the tab and visibility
 * through the public setters.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.interactor.home.GetBottomMenuVisibilityUseCase
import com.bradara.calmetra.uclfantasy.framework.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val store: Store,
    private val preferenceManager: PreferenceManager,
    private val getBottomMenuVisibilityUseCase: GetBottomMenuVisibilityUseCase
) : ViewModel() {

    private val _bottomMenuItems = MutableLiveData<List<BottomMenu>>()
    private val _selectedTab = MutableLiveData<HomeTab>()
    /**
     * Stays null until the visibility use case first emits or a caller sets it.
     */
    private val _bottomNavMenuVisible = MutableLiveData<Boolean?>()
    private val _clearOtherFragmentInstanceExceptOverview = MutableLiveData<Event<Unit?>>()
    /**
     * Set to null when no saved-team flag was passed, and this still notifies observers.
     */
    private val _teamSavedEvent  = MutableLiveData<Event<String>?>()

    val bottomMenuItems: LiveData<List<BottomMenu>> get() = _bottomMenuItems
    val selectedTab: LiveData<HomeTab> = _selectedTab
    val bottomNavMenuVisible: LiveData<Boolean?> get() = _bottomNavMenuVisible
    val clearOtherFragmentInstanceExceptOverview: LiveData<Event<Unit?>> get() = _clearOtherFragmentInstanceExceptOverview
    val teamSavedEvent: LiveData<Event<String>?> get() = _teamSavedEvent

    var isEnterTransitionDone = false

    /**
     * Guards the saved-team check so it runs once per ViewModel instance, which outlives
     * configuration changes.
     */
    var isTeamSaveEventAlreadyChecked = false

    /**
     * The argument-based tab is chosen before the logout collector starts, so a logged-out
     * emission during EOT can still replace it with Overview.
     */
    init {
        initBottomMenus()
        updateBottomMenuVisibility()
        selectDefaultTabBasedOnArgument()
        selectOverviewTabWhenUserLoggedOutDuringEot()
    }

    /**
     * List of bottom bar menu, show it based on desired order
     */
    private fun initBottomMenus() {
        // List order is the bar's order, and labels are resolved once here.
        _bottomMenuItems.value = listOfNotNull(
            BottomMenu(R.id.overview, store.getTranslation("menuOverview"), R.drawable.uclfantasy_state_menu_home),
            BottomMenu(R.id.team, store.getTranslation("menuMyTeam"), R.drawable.uclfantasy_state_menu_my_team),
            BottomMenu(R.id.matches, store.getTranslation("menuMatches"), R.drawable.uclfantasy_state_menu_match),
            BottomMenu(R.id.leagues, store.getTranslation("menuLeagues"), R.drawable.uclfantasy_state_menu_leagues)
        )
    }

    /**
     * Select default menu based on destination argument
     */
    private fun selectDefaultTabBasedOnArgument() {
        val bundle = savedStateHandle.get<Bundle>("data")
        // getInt yields 0 for a missing key, so a bundle without matchDayId falls back to
        // Overview, while matchDayId 5 opens My Team with that bundle.
        if (bundle != null && bundle.getInt("matchDayId") != 0) {
            setSelectTab(HomeTab.MyTeam(bundle))
        } else {
            setSelectTab(HomeTab.Overview())
        }
    }

    /**
     * Select Overview tab when user logged out during EOT
     */
    private fun selectOverviewTabWhenUserLoggedOutDuringEot() {
        viewModelScope.launch {
            preferenceManager.user.collect { user ->
                if (user == null && store.isEot) {
                    // Skips a redundant tab update when Overview is already selected.
                    if (_selectedTab.value !is HomeTab.Overview) {
                        _selectedTab.value = HomeTab.Overview()
                    }
                    // A fresh Event is posted on every qualifying user emission, even if the tab
                    // did not change.
                    _clearOtherFragmentInstanceExceptOverview.value = Event(Unit)
                }
            }
        }
    }

    /**
     * Observe whether the bottom menu should be visible
     */
    private fun updateBottomMenuVisibility() {
        viewModelScope.launch {
            // Each emission overwrites any value set earlier through setIsBottomMenuVisible.
            getBottomMenuVisibilityUseCase.invoke().collect { isVisible ->
                setIsBottomMenuVisible(isVisible)
            }
        }
    }

    fun checkIfNeedToShownTeamSavedMessage() {
        if (!isTeamSaveEventAlreadyChecked) {
            isTeamSaveEventAlreadyChecked = true
            // A missing flag counts as false, and a missing message becomes an empty string.
            val isTeamSaved = savedStateHandle.get<Boolean>("extra_team_saved") ?: false
            if (isTeamSaved) {
                val message = savedStateHandle.get<String>("extra_team_saved_message") ?: ""
                _teamSavedEvent.value = Event(message)
            } else {
                _teamSavedEvent.value = null
            }
        }
    }

    fun setIsBottomMenuVisible(isVisible: Boolean) {
        _bottomNavMenuVisible.value = isVisible
    }

    fun setNotificationPopupShown(isShown: Boolean) {
        viewModelScope.launch {
            preferenceManager.setIsNotificationPopupShown(isShown)
        }
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setSelectTab(tab: HomeTab) {
        _selectedTab.value = tab
    }
}
