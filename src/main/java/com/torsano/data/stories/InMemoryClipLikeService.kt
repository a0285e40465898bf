package com.torsano.data.stories

import java.util.concurrent.ConcurrentHashMap

/**
 * Whether the user liked each clip, by clip id, for this process.
 */
class InMemoryClipLikeService {
    private val likes = ConcurrentHashMap<String, Boolean>()

    fun set(clipId: String, liked: Boolean) {
        likes[clipId] = liked
    }
}
