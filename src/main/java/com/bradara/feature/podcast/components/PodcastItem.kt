/*
 * Base type shared by podcast list entries such as ShowMoreInfoItem and SponsorBarItem.
 */
package com.bradara.feature.podcast.components

abstract class PodcastItem
