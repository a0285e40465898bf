package com.bradara.feature.core.utils

sealed class UIState<out T> {
    /**
     * Represents a success state holding the loaded [data].
     */
    data class Success<out T>(val data: T) : UIState<T>()

    /**
     * Loading state is considered a singleton
     */
    class Loading : UIState<Nothing>() {
        /**
         * Loading is a plain class that compares by identity, so callers should reuse this one
         * instance for equality checks to work.
         */
        companion object {
            val instance = Loading()
        }
    }

    /**
     * Error state.
     * Falls back to a plain Throwable and a generic message when none is given.
     */
    data class Error(
        val e: Throwable = Throwable(),
        val errorMessage: String = "Unknown Error",
    ) : UIState<Nothing>()
}
