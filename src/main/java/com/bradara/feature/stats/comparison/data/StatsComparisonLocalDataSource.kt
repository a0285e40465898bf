/*
 * Keeps in-memory maps of match data, where stored entries carry their write time and are returned
 * only while younger than six hours.
 */
package com.bradara.feature.stats.comparison.data

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class StatsComparisonLocalDataSource @Inject constructor() {
    @JvmField val lastUpdated = LinkedHashMap<Any?, Any?>()
    @JvmField val storedStatistics = LinkedHashMap<String, StoredData<List<*>>>()
    @JvmField val statisticsByMatch = LinkedHashMap<String, StoredData<Map<*, *>>>()
    @JvmField val teamStats = LinkedHashMap<Any?, Any?>()
    @JvmField val playerStats = LinkedHashMap<Any?, Any?>()
    @JvmField val eventCache = LinkedHashMap<Any?, Any?>()

    /**
     * Freshness uses a strict less-than: stored at 0 and read at 21,600,000 ms returns null.
     */
    class StoredData<T>(@JvmField val timestampMillis: Long, @JvmField val payload: T) {
        // Entries older than the cache lifetime are treated as missing.
        val freshPayload: T?
            get() = if (System.currentTimeMillis() - timestampMillis < CACHE_TTL_MILLIS) payload else null
    }

    companion object {
        @JvmField val CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(6)

        /**
         * Uses joinToString defaults, so {1, 2} becomes "1, 2".
         */
        @JvmStatic
        fun joinSet(set: Set<*>): String = set.joinToString()
    }

    /**
     * Returns null both when matchId is absent and when its entry has expired.
     */
    fun getCachedStatistics(matchId: String): List<*>? =
        storedStatistics[matchId]?.freshPayload

    fun cacheStatistics(matchId: String, statistics: Map<*, *>) {
        // Empty maps are skipped, so an earlier entry for the match stays.
        if (statistics.isEmpty()) return
        statisticsByMatch[matchId] = StoredData(System.currentTimeMillis(), statistics)
    }

}
