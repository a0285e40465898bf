/*
 * Opens the Moments Hub by building the hub fragment for a competition id through its generated
 * argument builder and handing it to the navigator to attach.
 */
package com.bradara.ucl.ui.storyteller

import javax.inject.Inject

import com.bradara.feature.core.navigation.MomentsHubOpener
import com.bradara.feature.core.navigation.Navigator
import javax.inject.Singleton

@Singleton
class MomentsHubOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : MomentsHubOpener {

    override fun openMomentsHub(competitionId: String) {
        // Reuses the factory method, so both entry points build the fragment the same way.
        navigator.attachFragment(createMomentsHubFragment(competitionId))
    }

    override fun createMomentsHubFragment(competitionId: String): StorytellerMomentsHubFragment = StorytellerMomentsHubFragmentBuilder(competitionId).build()
}
