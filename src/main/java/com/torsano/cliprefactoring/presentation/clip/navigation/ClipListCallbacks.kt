package com.torsano.cliprefactoring.presentation.clip.navigation

/**
 * How a clip list entry was reached: the first entry, a category opened from it, a return to an
 * earlier entry, or the last entry shown again. Backward (ordinal 2) reports the category dismissal.
 */
enum class ClipListCallbacks {
    Initial,
    Forward,
    Backward,
    Replace,
}
