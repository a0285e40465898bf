/*
 * Shows toasts; the default show body does nothing, so implementers override it.
 */
package com.bradara.calmetra.predictor.core.ui

interface ToastDispatcher {
    fun show(
        message: String,
        type: ToastType = ToastType.Success,
        actionLabel: String? = null,
        action: (() -> Unit)? = null,
    ) {
    }
}
