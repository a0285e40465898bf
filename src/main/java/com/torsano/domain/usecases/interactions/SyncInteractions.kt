package com.torsano.domain.usecases.interactions

import kotlinx.coroutines.CoroutineScope

/** The story pager's interaction sync, run off the main thread when the pager opens. */
fun SyncInteractions(useCase: InteractionsUseCase): suspend CoroutineScope.() -> Unit = {
    useCase.syncInteractions()
}
