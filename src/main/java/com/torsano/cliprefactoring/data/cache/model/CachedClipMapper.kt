package com.torsano.cliprefactoring.data.cache.model

/** Turns sorted clips into the entries the feed cache keeps. */
internal object CachedClipMapper {

    /**
     * Each clip gets its index as position, and the time it was first cached; a clip already
     * cached keeps its time.
     */
    fun toEntities(clips: List<CachedClip>): List<CachedClip> {
        val now = System.currentTimeMillis()
        return clips.mapIndexed { index, clip -> clip.copy(cachedAt = clip.cachedAt ?: now, position = index) }
    }
}
