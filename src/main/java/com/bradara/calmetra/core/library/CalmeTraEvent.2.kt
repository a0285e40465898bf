package com.bradara.calmetra.core.library

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

private val eventFlowInternal = MutableSharedFlow<CalmeTraEvent>(replay = 0)

val eventFlow: SharedFlow<CalmeTraEvent> = eventFlowInternal

/**
 * Launched so non-suspending callers can emit. With replay 0, an event sent while nothing collects
 * is dropped.
 */
fun CalmeTraEvent.emit(): Job = GlobalScope.launch {
    eventFlowInternal.emit(this@emit)
}
