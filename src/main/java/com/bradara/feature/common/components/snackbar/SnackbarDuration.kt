package com.bradara.feature.common.components.snackbar

/**
 * How long a snackbar stays, in milliseconds; a sticky one stays until it is dismissed.
 */
enum class SnackbarDuration(val value: Long) {
    SHORT(2_000L),
    MEDIUM(4_000L),
    STICKY(Long.MAX_VALUE)
}
