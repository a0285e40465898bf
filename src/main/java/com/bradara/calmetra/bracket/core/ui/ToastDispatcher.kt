/*
 * Declares a show call for toasts, and its default body does nothing unless an implementation
 * overrides it.
 */
package com.bradara.calmetra.bracket.core.ui

interface ToastDispatcher {
    fun show(
        message: String,
        type: ToastType = ToastType.Success,
        actionLabel: String? = null,
        action: (() -> Unit)? = null
    ) {
        // no-op default
    }
}
