/*
 * Builds the video card model from a content teaser and the asset, sponsor and label the caller
 * supplies.
 */
package com.bradara.feature.eidos.ui.data

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionLabelUiModel
import com.bradara.feature.core.ads.models.SRPSponsorConfigDataModelImpl
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.features.eidos.api.models.ContentTeaser

/**
 * Title text falls back from summary to subtitle to title, with HTML stripped and trimmed; locked
 * cards cap it at two lines rather than three and show the login button. Cards start not playing,
 * and a null sponsor config leaves both sponsor fields null.
 */
internal fun ContentTeaser.toVideoCardUiModel(
    videoAsset: VideoAsset,
    sponsorConfig: SRPSponsorConfigDataModelImpl?,
    competitionLabel: CompetitionLabelUiModel?,
    isLocked: Boolean,
): VideoCardUiModel = VideoCardUiModel(
    id = id,
    videoTitleModel = VideoTitleUiModel(
        titleMaxLines = if (isLocked) 2 else 3,
        showLoginButton = isLocked,
        loginButtonIcon = R.drawable.ic_play_small,
        title = (summary ?: subtitle ?: title).htmlToTrimmedText()
    ),
    isPlaying = false,
    videoAsset = videoAsset,
    videoDuration = this.formatDuration(),
    isLocked = isLocked,
    subType = subType,
    showTitle = false,
    competitionLabelUiModel = competitionLabel,
    sponsorLogoUrl = sponsorConfig?.imageUrl,
    sponsorName = sponsorConfig?.sponsorName

)
