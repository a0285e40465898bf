package com.bradara.feature.core.navigation

import androidx.fragment.app.Fragment

interface MomentsHubOpener {

    /**
     * This returns the fragment, while openMomentsHub with the same id returns nothing.
     */
    // the app's StorytellerMomentsHubFragment
    fun createMomentsHubFragment(id: String): Fragment

    fun openMomentsHub(id: String)
}
