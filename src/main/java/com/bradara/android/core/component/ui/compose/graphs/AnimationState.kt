package com.bradara.android.core.component.ui.compose.graphs

/**
 * The two states a looping chart animation swings between.
 */
enum class AnimationState {
    START,
    END,
}
