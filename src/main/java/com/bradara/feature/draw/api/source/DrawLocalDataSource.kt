/*
 * Keeps fetched draws in memory by id, each with the time it was stored, and drops an entry when
 * it is read after more than fifteen minutes. It also holds one shared, mutable set of selected
 * draw ids.
 */
package com.bradara.feature.draw.api.source

import com.bradara.feature.core.utils.date.secondsBetween
import com.bradara.feature.draw.api.models.DrawAPIModel
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class DrawLocalDataSource @Inject constructor() {
    /**
     * Thread-safe map from draw id to the draw and the moment it was cached.
     */
    private val drawCache = ConcurrentHashMap<String, Record>()
    private val drawIds = mutableSetOf<String>()


    fun getDraw(id: String): DrawAPIModel? {
        val draw = drawCache[id]
        // Cached draws expire after 15 minutes
        if (draw != null && Date().secondsBetween(draw.cacheDate) > 60 * 15) {
            // The two-argument remove deletes the entry only while it still maps to this same
            // record, so a fresher putDraw made meanwhile is kept.
            drawCache.remove(id, draw)
            return null
        }
        return draw?.draw
    }

    /**
     * The selected draw ids, the set itself: DrawRepository adds and removes ids in it.
     */
    fun getDrawIds(): MutableSet<String> = drawIds

    fun putDraw(draw: DrawAPIModel) {
        // Replaces any earlier record for the id and restarts its fifteen-minute lifetime.
        drawCache[draw.id] = Record(Date(), draw)
    }

    private data class Record(val cacheDate: Date, val draw: DrawAPIModel)
}
