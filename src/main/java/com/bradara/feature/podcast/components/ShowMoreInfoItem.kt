/*
 * Podcast list entry carrying one text string; equal text means equal entries.
 */
package com.bradara.feature.podcast.components

data class ShowMoreInfoItem(
    val text: String,
) : PodcastItem()
