package com.bradara.feature.storyteller

/** How a Storyteller row is laid out: as a list, or as a single item. */
enum class StorytellerThemeType {
    LIST,
    SINGLE_ITEM,
}
