/*
 * Turns consent manager callbacks into a hot state flow. onStateChanged and onError each launch a
 * coroutine in the injected scope that emits a Result into one MutableStateFlow, and collectors
 * read it through the read-only state. A failure replaces the last dialog state instead of ending
 * the flow.
 */
package com.bradara.ucl.ui.onboarding.gdpr

import com.bradara.feature.homefeed.presentation.config.ConsentManagerDialogState
import com.bradara.feature.homefeed.presentation.config.ConsentManagerStateCallback
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Receives state changes of the consent manager dialog and exposes them as a state flow.
 */
@Singleton
class ConsentManagerStateObserver @Inject constructor(
    private val coroutineScope: CoroutineScope,
) : ConsentManagerStateCallback {

    /**
     * Starts as a success holding HIDDEN, so collectors get a value before any callback arrives.
     */
    private val mutableState = MutableStateFlow<Result<ConsentManagerDialogState>>(Result.success(ConsentManagerDialogState.HIDDEN))

    val state = mutableState.asStateFlow()

    override fun onStateChanged(state: ConsentManagerDialogState) {
        coroutineScope.launch {
            mutableState.emit(Result.success(state))
        }
    }

    override fun onError(failure: Throwable) {
        coroutineScope.launch {
            mutableState.emit(Result.failure(failure))
        }
    }
}
