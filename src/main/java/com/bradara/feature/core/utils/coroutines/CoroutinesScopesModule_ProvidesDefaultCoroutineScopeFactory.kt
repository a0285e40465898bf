/*
 * Implements Dagger's Factory for a CoroutineScope and offers a static builder that joins a fresh
 * SupervisorJob to the dispatcher it is given, so one failing child coroutine does not cancel its
 * siblings or the scope itself.
 */
package com.bradara.feature.core.utils.coroutines

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class CoroutinesScopesModule_ProvidesDefaultCoroutineScopeFactory : Factory<CoroutineScope> {
    override fun get(): CoroutineScope = throw NullPointerException()

    /**
     * Each call makes a new job, so cancelling one returned scope leaves scopes from other calls
     * running.
     */
    public companion object {
        // Supervisor scope running on the given dispatcher
        @JvmStatic
        public fun newDefaultScope(defaultDispatcher: CoroutineDispatcher): CoroutineScope =
            CoroutineScope(SupervisorJob() + defaultDispatcher)
        }
    }
