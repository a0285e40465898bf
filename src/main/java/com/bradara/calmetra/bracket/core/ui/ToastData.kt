/*
 * Holds one toast's message, type and optional action, and its id defaults to the creation time in
 * milliseconds.
 */
package com.bradara.calmetra.bracket.core.ui

internal data class ToastData(
    val id: Long = System.currentTimeMillis(),
    val message: String,
    val type: ToastType = ToastType.Success,
    val actionLabel: String? = null,
    val action: (() -> Unit)? = null
)
