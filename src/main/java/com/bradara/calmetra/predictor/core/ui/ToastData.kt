/*
 * Holds one toast's message, type and optional action, keyed by creation time.
 */
package com.bradara.calmetra.predictor.core.ui

internal data class ToastData(
    val id: Long = System.currentTimeMillis(),
    val message: String,
    val type: ToastType = ToastType.Success,
    val actionLabel: String? = null,
    val action: (() -> Unit)? = null,
)
