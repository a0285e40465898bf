package com.bradara.feature.audiodescriptive.ui.models

/**
 * A match with a live audio descriptive stream: the row shows its texts and a play or stop
 * control that follows playingState.
 */
data class LiveAudioDescriptiveGroupUiModel(
    val match: MatchUiModel,
    val playingState: PlayingState,
) : BaseAudioDescriptiveMatchRowData() {

    enum class PlayingState { PLAYING, STOP }
}
