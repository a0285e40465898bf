/*
 * Wraps one AudioShowData so an audio show card can appear among PodcastItem entries.
 */
package com.bradara.feature.podcast.components

data class AudioShowCardItem(val audioShowData: AudioShowData) : PodcastItem()
