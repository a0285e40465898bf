package com.bradara.calmetra.quizcore.core.ui

/**
 * A toast to show: its text and its kind.
 */
data class ToastState(
    val message: String,
    val type: ToastType,
)
