package com.torsano.ui.util.followablelayout

/**
 * Whether the followable layout's sheet is open or closed.
 */
enum class FollowableLayoutStatus {
    Opened,
    Closed,
}
