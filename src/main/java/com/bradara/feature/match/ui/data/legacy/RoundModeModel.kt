package com.bradara.feature.match.ui.data.legacy

/** How a round is played: in groups, as knock-out ties, as the final, or otherwise. */
enum class RoundModeModel {
    GROUP,
    KNOCK_OUT,
    FINAL,
    OTHER
}
