/*
 * Each get() builds a new coroutine scope from a fresh SupervisorJob and the injected dispatcher,
 * so a failing child coroutine leaves its siblings and the scope running.
 */
package com.torsano.ui.di.modules

import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CoroutineScopeFactory(val ioDispatcherProvider: Provider<CoroutineDispatcher>) : Factory<CoroutineScope> {

    override fun get(): CoroutineScope {
        val ioDispatcher = ioDispatcherProvider.get()
        return CoroutineScope(SupervisorJob() + ioDispatcher)
    }
}
