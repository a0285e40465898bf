/*
 * Holds a sponsored video card's state as a data class, so equals, hashCode, toString and copy are
 * generated over all thirteen constructor properties. Flipping isPlaying or showPlayIcon therefore
 * produces an unequal instance.
 */
package com.bradara.feature.homefeed.ui.models

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.model.PlaylistType
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel

data class SponsoredVideoCardUiModel(
    override val relevancyCompetition: Competition,
    val id: String,
    val title: String,
    val competitionLabelUiModel: CompetitionLabelUiModel?,
    val sponsorLogoUrl: String?,
    val subType: String?,
    val sponsorName: String?,
    val videoAsset: VideoAsset,
    val isPlaying: Boolean,
    val duration: String,
    val showPlayIcon: Boolean,
    val accessibilityIsVideo: Boolean,
    val playlistType: PlaylistType
) : HomeFeedCardUiModel(relevancyCompetition)
