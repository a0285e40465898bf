/*
 * Acts as an app-wide toast bus: showToast pushes into an unbuffered channel exposed as a Flow,
 * and each message reaches only one collector.
 */
package com.bradara.calmetra.quizcore.core.business.utils

import com.bradara.calmetra.quizcore.core.ui.ToastState
import com.bradara.calmetra.quizcore.core.ui.ToastType

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow

object MessageEvent {

    private val _toastState = Channel<ToastState>()
    val toastState: Flow<ToastState> = _toastState.receiveAsFlow()

    fun showToast(
        message: String,
        type: ToastType = ToastType.Normal
    ) {
        // On an unbuffered channel, trySend fails without suspending when no collector is waiting,
        // so the toast is dropped.
        _toastState.trySend(ToastState(message, type))
    }
}
