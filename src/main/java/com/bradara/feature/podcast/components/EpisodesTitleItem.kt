package com.bradara.feature.podcast.components

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * A PodcastItem variant carrying only a heading from ComposeStringBuilder.
 */
data class EpisodesTitleItem(
	val title: ComposeStringBuilder,
) : PodcastItem()
