/*
 * Sends a screen-view analytics event each time a matchday tab is selected, labelled "Matchday"
 * plus the id stored at that tab's position. startTracking records the tab layout and the id list
 * and attaches one shared listener. stopTracking removes that listener and clears the layout
 * reference, so events fire only between the two calls.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import android.app.Activity
import com.google.android.material.tabs.TabLayout
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject

@FragmentScoped
class TrackMatchDayScreenHelper @Inject constructor(
    private val activity: Activity,
    private val track: Track
) {

    private var tabLayout: TabLayout? = null
    private var mdIds: List<Int> = listOf()

    private val tabLayoutListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                // A position with no entry in mdIds sends nothing; for example, position 3 with
                // three ids.
                mdIds.getOrNull(it.position)?.let { mdId ->
                    val screenParams = track.getScreenParams(
                        TrackConstant.FANTASY_MATCHES_,
                        "Matchday $mdId"
                    )
                    track.trackScreen(activity, screenParams)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    fun startTracking(tabLayout: TabLayout?, mdIds: List<Int>) {
        this.tabLayout = tabLayout
        this.mdIds = mdIds
        tabLayout?.addOnTabSelectedListener(tabLayoutListener)
    }

    fun stopTracking() {
        tabLayout?.removeOnTabSelectedListener(tabLayoutListener)
        tabLayout = null
    }
}
