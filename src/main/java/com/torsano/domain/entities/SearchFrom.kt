package com.torsano.domain.entities

/**
 * Where a search was opened from. serializedValue travels in the search intent
 * (ARG_SEARCH_FROM) and is matched back on the search screen.
 */
enum class SearchFrom(val serializedValue: String) {
    CLIPS_PLAYER("CLIPS_PLAYER"),
    STORIES_PLAYER("STORIES_PLAYER"),
    INSTANCE_METHOD("INSTANCE_METHOD"),
}
