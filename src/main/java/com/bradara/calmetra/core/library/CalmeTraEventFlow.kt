/*
 * Acts as a process-wide event bus. One shared flow is exposed read-only as eventFlow and written
 * only through emit, which launches a coroutine per event so callers never suspend.
 */
package com.bradara.calmetra.core.library

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class CalmeTraEventFlow {
    companion object {
        /**
         * With no replay or buffer, events sent while nobody collects are dropped.
         */
        private val eventFlowInternal = MutableSharedFlow<CalmeTraEvent>()

        val eventFlow: SharedFlow<CalmeTraEvent> = eventFlowInternal

        @DelicateCoroutinesApi
        fun emit(event: CalmeTraEvent) {
            GlobalScope.launch {
                eventFlowInternal.emit(event)
            }
        }
    }
}
