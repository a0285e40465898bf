/*
 * Declares the class PodcastCardsTracking in this tracking package; it has no members.
 */
package com.bradara.feature.podcast.presentation.tracking

class PodcastCardsTracking
