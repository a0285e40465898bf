/*
 * Podcast list entry wrapping sponsor bar data so it fits among other PodcastItem entries.
 */
package com.bradara.feature.podcast.components

import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData

data class SponsorBarItem(
    val srpModel: SponsorBarComponentData
) : PodcastItem()
