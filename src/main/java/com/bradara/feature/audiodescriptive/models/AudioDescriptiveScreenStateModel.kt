package com.bradara.feature.audiodescriptive.models

import com.bradara.feature.audiodescriptive.ui.models.AudioDescriptiveCopies
import com.bradara.feature.audiodescriptive.ui.models.LiveAudioDescriptiveGroupUiModel
import com.bradara.feature.audiodescriptive.ui.models.UpcomingAudioDescriptiveMatchRowData

/**
 * What the audio descriptive screen shows: the matches streamed live now, the upcoming ones, which
 * of the two lists is selected (0 live, 1 upcoming) and whether the header is collapsed.
 */
data class AudioDescriptiveScreenStateModel(
    val liveGroups: List<LiveAudioDescriptiveGroupUiModel>,
    val upcomingMatches: List<UpcomingAudioDescriptiveMatchRowData>,
    val selectedIndex: Int,
    val copies: AudioDescriptiveCopies,
    val state: State,
) {
    enum class State { COLLAPSED, EXPANDED }
}
