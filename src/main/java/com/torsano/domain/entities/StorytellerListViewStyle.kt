package com.torsano.domain.entities

/**
 * Whether a Storyteller list follows the system's dark mode (AUTO) or is always dark.
 */
enum class StorytellerListViewStyle {
    AUTO,
    DARK,
}
