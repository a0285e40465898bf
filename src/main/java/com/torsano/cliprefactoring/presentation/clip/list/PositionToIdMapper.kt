package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel

internal class PositionToIdMapper(private val feed: ClipFeedModel) : (Int) -> String {
    override fun invoke(it: Int): String {
        // The first page always uses a fixed key.
        return if (it == 0) {
            "first_position"
        } else {
            // Past page 0 the key is the clip id; an index beyond feed.clips throws.
            feed.clips[it].id
        }
    }
}
