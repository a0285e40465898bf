package com.torsano.domain

/**
 * Which of a tile's three thumbnails to load; the tiles pick it from their height.
 */
enum class ThumbnailSize {
    SMALL,
    MEDIUM,
    LARGE,
}
