package com.bradara.feature.match.ui.data.legacy

/** The detail of a round's mode: groups, or knock-out ties of one or two legs. */
enum class RoundModeTypeModel {
    GROUP,
    KNOCK_OUT_ONE_LEG,
    KNOCK_OUT_TWO_LEGS
}
