package com.bradara.feature.podcast.components

/**
 * The podcast list's "no episodes" row: the list shows the empty-state message in its place.
 */
object NoPodcastData : PodcastItem()
