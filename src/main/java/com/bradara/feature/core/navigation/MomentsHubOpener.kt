package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.storyteller.StorytellerMomentsHubFragment

interface MomentsHubOpener {

    /**
     * This returns the fragment, while openMomentsHub with the same id returns nothing.
     */
    fun createMomentsHubFragment(id: String): StorytellerMomentsHubFragment

    fun openMomentsHub(id: String)
}
