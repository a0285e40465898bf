/*
 * Keeps one component container for each DataScope, each stored in an UnfollowStateReset entry
 * that also holds a lock, a job and the handles using it. getSourceFor and share create an entry
 * on the first request for a key and add the handle. containsAny passes handles to release on
 * every entry, and share runs a block between acquire and release. An entry's job and users are
 * changed under that entry's own lock.
 */
package com.torsano.data

import com.torsano.data.interactions.daemons.ConstantFalseSupplier
import com.torsano.data.platform.BaseLogger
import com.torsano.data.platform.ConditionalLogger
import com.torsano.ui.di.datasource.ComponentBuilder
import com.torsano.ui.di.datasource.ScopeContainer
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps one dependency-injection scope per [DataScope] and tracks the handles that use it.
 */
internal class StorytellerScopeManager(
    loggingService: BaseLogger,
    private val componentBuilder: ComponentBuilder,
    internal val managerScope: CoroutineScope,
) : ClipDataSource {
    /**
     * All scope bookkeeping logs go through a condition that is off, rather than straight to
     * loggingService.
     */
    internal val logger = ConditionalLogger(loggingService, ConstantFalseSupplier.FALSE_SUPPLIER)

    /**
     * There is at most one entry per key. Insertion order is kept, so getAll and the live-scope
     * log list entries in the order they were created.
     */
    internal val scopes = mutableMapOf<DataScope, UnfollowStateReset>()

    /**
     * This method only looks up: it never creates an entry or adds a user, and it throws
     * IllegalStateException for an unknown key.
     */
    @Synchronized
    override fun getSource(scope: DataScope): ScopeContainer =
        scopes[scope]?.container
            ?: throw IllegalStateException("attempted to acquire scope that does not exist - consider using scopeOf instead")

    @Synchronized
    override fun getAll(): List<ScopeContainer> =
        scopes.values.map(UnfollowStateReset::container)

    /**
     * Holding the monitor here makes the lookup-then-insert in getOrCreateScope atomic against the
     * other synchronized methods.
     */
    @Synchronized
    override fun getSourceFor(scope: DataScope, handle: Logger2): ScopeContainer =
        getOrCreateScope(scope, handle)

    /**
     * containsAny releases the handle from every entry as a side effect. The warning is logged
     * whenever at least one entry exists, not only when the handle was still held.
     */
    override fun register(handle: Logger2) {
        if (containsAny(handle)) {
            logger.warn("StorytellerScopeManager: WARNING! $handle released too late", "Storyteller", null)
        }
    }

    /**
     * Releases [handles] from every live scope.
     * @return true if any scope is live, false otherwise
     */
    @Synchronized
    override fun containsAny(vararg handles: Logger2): Boolean {
        logger.info("StorytellerScopeManager: release $handles", "Storyteller")
        // map yields one Unit per entry, so the result follows the entry count: with two entries
        // it returns true, and with none it returns false.
        val released = scopes.values.map { scopeStore ->
            handles.forEach { handle -> scopeStore.release(handle) }
        }

        logLiveScopes()

        return released.isNotEmpty()
    }

    /**
     * Runs [block] with a scope for the given [scope] and [scopeHandle], then calls [containsAny]
     * with [scopeHandle] in a finally block so the handle is always removed after the block finishes.
     */
    override fun share(
        scopeHandle: Logger2,
        scope: DataScope,
        block: (ScopeContainer) -> Unit,
    ) {
        // The scope is acquired outside the try, so a failure while creating it releases nothing.
        // The finally block releases the handle even when block throws, and the exception still
        // propagates.
        val scopeContainer = getSourceFor(scope, scopeHandle)
        try {
            block(scopeContainer)
        } finally {
            containsAny(scopeHandle)
        }
    }

    fun getOrCreateScope(
        dataSource: DataScope,
        scopeHandle: Logger2,
    ): ScopeContainer {
        val scopeStore = scopes[dataSource] ?: run {
            val newScope = componentBuilder.create(dataSource)
            UnfollowStateReset(this@StorytellerScopeManager, dataSource, newScope)
                .apply {
                    scopes[dataSource] = this
                }
        }

        // Any job stored on the entry is cancelled each time a handle is added.
        synchronized(scopeStore.lock) {
            scopeStore.job?.cancel(cause = null)
            scopeStore.users.add(scopeHandle)
        }

        logger.info(
            "StorytellerScopeManager: acquire=$scopeHandle datasource= $dataSource",
            "Storyteller"
        )

        logLiveScopes()


        return scopeStore.container
    }

    @Synchronized
    private fun logLiveScopes() {
        logger.info("StorytellerScopeManager: Current live scopes  =======>", "Storyteller")
        scopes.entries.forEachIndexed { scopeIndex, (scope, users) ->
            logger.info("StorytellerScopeManager: ${scopeIndex + 1} scope $scope", "Storyteller")
            // Entries with no users get the scheduled-close line; the others list each user,
            // numbered from 1.
            if (users.users.isEmpty()) {
                logger.info(
                    "StorytellerScopeManager:  \t--- scheduled to close in 7000 [ms] ---",
                    "Storyteller"
                )
            } else {
                logger.info("StorytellerScopeManager:  \tusers", "Storyteller")
                users.users.forEachIndexed { index, user ->
                    logger.info("StorytellerScopeManager:  \t\t${index + 1} $user", "Storyteller")
                }
            }
        }

        logger.info("StorytellerScopeManager: <===========", "Storyteller")
    }

    companion object
}
