package com.bradara.feature.podcast.presentation

import androidx.fragment.app.Fragment

/** Opens the podcast screen on a podcast (null: the screen's default); the app binds it to its navigator. */
interface PodcastOpener {
    fun openPodcast(podcastId: String?)

    /** A new podcast screen, for callers that show it themselves. */
    fun createPodcastFragment(podcastId: String?): Fragment
}
