package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2

/**
 * Controls the home feed and also creates HomeFeedFragmentV2 instances.
 */
interface HomeOpener {
    fun setHomeFeedVisible(visible: Boolean)
    fun refreshHome()
    fun createHomeFeedFragment(isBypassToken: Boolean): HomeFeedFragmentV2
}
