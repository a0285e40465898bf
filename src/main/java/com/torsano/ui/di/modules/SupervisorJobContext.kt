/*
 * Each invoke() returns a context made of a fresh SupervisorJob and the provider's get() result,
 * so contexts from separate calls never share cancellation.
 */
package com.torsano.ui.di.modules

import com.torsano.ui.di.provider.MainDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

class SupervisorJobContext(val mainDispatcherProvider: MainDispatcherProvider) : () -> CoroutineContext {

    override fun invoke(): CoroutineContext {
        val job = SupervisorJob()
        return job + mainDispatcherProvider.get()
    }
}
