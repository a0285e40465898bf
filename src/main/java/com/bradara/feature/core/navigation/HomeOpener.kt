/*
 * Shows or hides the home feed, refreshes it, and creates its fragment.
 */
package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface HomeOpener {
    fun setHomeFeedVisible(visible: Boolean)
    fun refreshHome()
    // the app's HomeFeedFragmentV2
    fun createHomeFeedFragment(isBypassToken: Boolean): Fragment
}
