package com.torsano.data.remote.model.home

/**
 * The content a home item shows, read by VideoTypeSerializer; STORY when the payload gives none.
 */
enum class VideoType(val serializedName: String) {
    STORY("STORY"),
}
