/*
 * Holds the pitch filter popup's UI state as an immutable PitchFilterState exposed through a
 * StateFlow. At construction it is seeded with menu items built from the store config's visible
 * filter toggles. Each public action replaces the whole state through setState, which applies a
 * copy-producing extension from the companion object to the current value. setDefaultMenuItem
 * chooses among the menu items loaded in init.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter

import androidx.lifecycle.ViewModel
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.config.FilterToggle
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.toToggleValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PitchFilterViewModel @Inject constructor(private val store: Store) : ViewModel() {

    private val _state = MutableStateFlow(PitchFilterState())
    val state: StateFlow<PitchFilterState> = _state.asStateFlow()

    val currentState: PitchFilterState get() = state.value

    /**
     * Applies the update to the current snapshot and publishes the result, so the state is never
     * changed in place.
     */
    private fun setState(update: PitchFilterState.() -> PitchFilterState) {
        _state.value = currentState.update()
    }

    init {
        setupFilterPopup()
    }

    /**
     * Set up the popup menu items from the visible filter toggles of the config.
     */
    private fun setupFilterPopup() {
        // If the config or its toggle list is null, no update is made and the default menu items
        // stay in place.
        store.config?.filterTogglerValues?.filter(FilterToggle::isVisible)?.map { it.toToggleValue(store) }?.let {
            setState {
                withFilterList(it)
            }
        }
    }

    /**
     * User selected a menu item.
     */
    fun selectMenuItem(menuItem: TogglerValue) {
        setState {
            withSelectedItem(menuItem)
        }
    }

    /**
     * Set the default menu item to the one matching the given value, falling back to the first item.
     */
    fun setDefaultMenuItem(cachedValue: Int) {
        // For example, with cachedValue 3 and items valued 1 and 3, the second item is chosen.
        // With no match the first item is used, and an empty list gives null.
        val defaultItem = currentState.menuItems.firstOrNull { it.value == cachedValue }
            ?: currentState.menuItems.firstOrNull()
        setState {
            withDefaultItem(defaultItem)
        }
    }

    fun togglePopupVisibility() {
        setState {
            withPopupToggled()
        }
    }

    companion object {
        private fun PitchFilterState.withFilterList(list: List<TogglerValue>) = copy(menuItems = list)

        private fun PitchFilterState.withSelectedItem(item: TogglerValue) = copy(selectedMenuItem = item)

        /**
         * Accepts null, so an empty menu leaves nothing selected.
         */
        private fun PitchFilterState.withDefaultItem(item: TogglerValue?) = copy(selectedMenuItem = item)

        /**
         * Each call flips the current visibility rather than setting it.
         */
        private fun PitchFilterState.withPopupToggled() = copy(isPopupVisible = !isPopupVisible)
    }
}
