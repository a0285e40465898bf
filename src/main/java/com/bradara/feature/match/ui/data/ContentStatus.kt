package com.bradara.feature.match.ui.data

/** Where a match stands for what a placement shows: before, during or after it. */
enum class ContentStatus {
    UPCOMING,
    LIVE,
    FINISHED
}
