/*
 * Follows the same logic as SupervisorJobContext: each invoke() pairs a new SupervisorJob with the
 * provider's get() result, so every context is cancelled independently.
 */
package com.torsano.ui.di.modules

import com.torsano.ui.di.provider.MainDispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

class SupervisorJobContextAlt(val mainDispatcherProvider: MainDispatcherProvider) : () -> CoroutineContext {

    override fun invoke(): CoroutineContext {
        val job = SupervisorJob()
        return job + mainDispatcherProvider.get()
    }
}
