/*
 * Keeps the selected tab index and, per tab index, a scroll offset wrapped in Event plus a restore
 * flag. Every accessor's index defaults to selectedTabIndex.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import com.bradara.calmetra.uclfantasy.framework.Event
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class MatchPageState @Inject constructor() {
    var selectedTabIndex: Int = 0
    private var tabScrollY: HashMap<Int, Event<Int>> = HashMap()
    private var tabScrollYRestored: HashMap<Int, Boolean> = HashMap()

    /**
     * Returns the backing map itself, so later setters show through the returned map.
     */
    fun getTabScrollY(): Map<Int, Event<Int>> {
        return tabScrollY
    }

    /**
     * A tab with no stored offset gets a new Event(0), which is not put into the map.
     */
    fun getTabScrollYForIndex(index: Int = selectedTabIndex): Event<Int> {
        return tabScrollY[index] ?: Event(0)
    }

    fun getTabScrollYForIndexCanBeRestored(index: Int = selectedTabIndex): Boolean {
        return tabScrollYRestored[index] ?: false
    }

    fun setSelectedTabScrollY(index: Int = selectedTabIndex, scrollY: Int) {
        tabScrollY[index] = Event(scrollY)
    }

    fun setTabScrollYForIndexCanBeRestored(index: Int = selectedTabIndex, canBeRestored: Boolean) {
        tabScrollYRestored[index] = canBeRestored
    }
}
