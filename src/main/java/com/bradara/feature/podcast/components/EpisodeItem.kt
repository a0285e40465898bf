/*
 * A PodcastItem variant describing one episode and whether it is playing.
 */
package com.bradara.feature.podcast.components

data class EpisodeItem(
	val id: String,
	val imageUrl: String,
	val title: String,
	val description: String,
	val publicationDate: String,
	val isPlaying: Boolean,
) : PodcastItem()
