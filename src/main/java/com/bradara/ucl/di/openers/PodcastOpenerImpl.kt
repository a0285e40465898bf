/*
 * Builds the podcast screen's fragment and, on request, hands it to the Navigator to attach.
 * openPodcast goes through createPodcastFragment, so both paths produce the same arguments.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.podcast.presentation.PodcastOpener
import com.bradara.ucl.ui.podcastfragment.PodcastFragment
import com.bradara.ucl.ui.podcastfragment.PodcastFragmentBuilder

class PodcastOpenerImpl @Inject constructor(private val navigator: Navigator) : PodcastOpener {

    override fun openPodcast(podcastId: String?) {
        val podcastFragment = createPodcastFragment(podcastId)
        navigator.attachFragment(podcastFragment)
    }

    override fun createPodcastFragment(podcastId: String?): PodcastFragment {
        val builder = PodcastFragmentBuilder().apply {
            // A null id leaves the "podcastId" key out of the bundle entirely rather than storing
            // a null value.
            podcastId?.let {
                bundle.putString("podcastId", it)
            }
        }

        return PodcastFragment().apply {
            arguments = builder.bundle
        }
    }
}
