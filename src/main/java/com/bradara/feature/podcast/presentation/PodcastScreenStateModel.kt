/*
 * A screen state value holding the rows to list and a nullable sponsor bar entry.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.podcast.components.PodcastItem
import com.bradara.feature.podcast.components.SponsorBarItem

data class PodcastScreenStateModel(val items: ArrayList<PodcastItem>, val sponsorConfig: SponsorBarItem?)
