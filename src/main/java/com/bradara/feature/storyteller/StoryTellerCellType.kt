package com.bradara.feature.storyteller

/** The cell layouts of a Storyteller row: square moments, or round stories. */
enum class StoryTellerCellType {
    MOMENTS_LIST_SQUARE,
    STORIES_LIST_ROUND,
}
