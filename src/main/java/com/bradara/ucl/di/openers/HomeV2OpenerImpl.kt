/*
 * Creates the home feed fragment, optionally in example-feed mode, and shows it through the
 * navigator, either by adding it or as a compose screen.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.HomeOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2Builder
import javax.inject.Singleton

@Singleton
class HomeV2OpenerImpl @Inject constructor(private val navigator: Navigator) : HomeOpener {

    override fun createHomeFeedFragment(displayExampleFeed: Boolean): HomeFeedFragmentV2 {
        return HomeFeedFragmentV2Builder()
            .displayExampleFeed(displayExampleFeed)
            .build()
    }

    override fun refreshHome() {
        // refreshHome always builds a non-example feed and adds it with the flags true, false,
        // true.
        navigator.addFragment(createHomeFeedFragment(displayExampleFeed = false), true, false, true)
    }

    override fun setHomeFeedVisible(displayExampleFeed: Boolean) {
        // Here the caller's flag is forwarded unchanged, so this path can show the example feed.
        navigator.showComposeScreen(createHomeFeedFragment(displayExampleFeed))
    }
}
