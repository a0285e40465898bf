package com.torsano.ui.util.followablelayout

/**
 * What a sideways swipe on a clip does: run the clip's action, or open the category screen.
 */
enum class SwipeReactionType {
    TriggerAction,
    OpenScreen,
}
