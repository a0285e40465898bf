/*
 * Turns a TabLayout selection into the TogglerValue whose value equals the tab's id and passes it
 * to the callback. The lookup runs inside delayOnLifecycle with a zero delay rather than directly.
 * Unselect and reselect events do nothing.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import com.google.android.material.tabs.TabLayout
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue

internal class TabSelectedListener(
    private val layout: TabLayout,
    private val toggleValues: List<TogglerValue>,
    private val tabSelectedCallback: (TogglerValue) -> Unit,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        layout.delayOnLifecycle(0L) {
            dispatchTabSelection(toggleValues, tab, tabSelectedCallback)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    companion object {
        fun dispatchTabSelection(
            toggleValues: List<TogglerValue>,
            tab: TabLayout.Tab?,
            tabSelectedCallback: (TogglerValue) -> Unit,
        ) {
            // A null tab or an id that no value matches calls nothing, and if several values
            // match, only the first is passed.
            toggleValues.firstOrNull {
                tab != null && it.value == tab.id
            }?.let(tabSelectedCallback)
        }
    }
}
