package com.bradara.feature.match.ui.data.legacy

/** A matchday of a competition, with its name when it has one. */
interface MatchdayDataModel {
    val displayName: String?
}
