/*
 * Marks a tile as a clip or a story, with id reusing clipId or storyId; clips also carry a
 * collection id.
 */
package com.torsano.ui.compose

import androidx.annotation.Keep

@Keep
sealed class StorytellerTileType(val id: String) {
    data class Clip(
        val clipId: String,
        val collectionId: String,
        val categories: List<String>,
    ) : StorytellerTileType(clipId)

    data class Story(
        val storyId: String,
        val categories: List<String>,
    ) : StorytellerTileType(storyId)
}
