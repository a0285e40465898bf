package com.torsano.data

import com.torsano.ui.di.datasource.ScopeContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One live scope of [StorytellerScopeManager]: the container built for [dataScope] and the handles
 * that hold it. When the last handle is released the scope is closed after
 * [CLOSE_DELAY_MS], unless a handle acquires it again before then (which cancels [job]).
 */
internal class UnfollowStateReset(
    private val manager: StorytellerScopeManager,
    private val dataScope: DataScope,
    val container: ScopeContainer,
) {
    val lock = Any()

    /** The pending close, while the scope has no users. */
    var job: Job? = null

    val users: MutableSet<Logger2> = linkedSetOf()

    fun release(handle: Logger2) {
        synchronized(lock) {
            if (!users.remove(handle) || users.isNotEmpty()) return
            job?.cancel()
            job = manager.managerScope.launch {
                delay(CLOSE_DELAY_MS)
                synchronized(manager) {
                    synchronized(lock) {
                        if (users.isEmpty() && manager.scopes[dataScope] === this@UnfollowStateReset) {
                            manager.scopes.remove(dataScope)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val CLOSE_DELAY_MS = 7000L
    }
}
