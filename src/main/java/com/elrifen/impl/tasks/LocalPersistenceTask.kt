package com.elrifen.impl.tasks

import android.content.Context
import com.elrifen.impl.CacheImpl
import com.elrifen.impl.CommitLogImpl
import com.elrifen.impl.configuration.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocalPersistenceTask {

    private val logger = Logger.getInstance("BC_CLIENT")

    internal var job: Job? = null

    private var deadline = 0L
    private val persistWindowMs = 60000L
    private val retryDelayMs = 5000L

    // Saves periodically until the deadline has passed; stops at the first failure.
    private suspend fun saveWithRetry(
        context: Context,
        commitLog: CommitLogImpl,
        requestLog: CommitLogImpl,
        cache: CacheImpl
    ) {
        try {
            while (!finishIfExpired()) {
                // The wait comes before each save, so the first save happens 5 s after scheduling,
                // then about every 5 s until the deadline.
                delay(retryDelayMs)
                save(context, commitLog, requestLog, cache)
            }
        } catch (throwable: Exception) {
            logger.error("Unable to save local data.", throwable)
            synchronized(this) { job = null }
            return
        }
    }

    @Synchronized
    private fun finishIfExpired(): Boolean {
        if (System.currentTimeMillis() < deadline) return false
        job = null
        return true
    }

    internal fun save(
        context: Context,
        commitLog: CommitLogImpl,
        requestLog: CommitLogImpl,
        cache: CacheImpl
    ) {
        commitLog.save(context, "bc_commitlog_v2")
        requestLog.save(context, "bc_requestlog_v2")
        cache.save(context, "bc_cache")
    }

    @Synchronized
    fun schedulePersistenceUpdate(
        scope: CoroutineScope,
        context: Context,
        commitLog: CommitLogImpl,
        requestLog: CommitLogImpl,
        cache: CacheImpl
    ) {
        // Each call pushes the deadline 60 s ahead, so repeated calls keep one running loop going
        // instead of starting another.
        deadline = System.currentTimeMillis() + persistWindowMs

        // At most one save loop runs; a loop that ends, at its deadline or on a failed save,
        // clears job so the next call starts a fresh one.
        if (job == null) {
            job = scope.launch {
                saveWithRetry(context, commitLog, requestLog, cache)
            }
        }
    }
}
