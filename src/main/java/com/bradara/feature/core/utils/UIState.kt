package com.bradara.feature.core.utils

sealed class UIState<out T> {
    /**
     * Represents a success state holding the loaded [data].
     */
    data class Success<out T>(val data: T) : UIState<T>()

    /**
     * Loading state is a singleton: callers use it as the value and check for it with `is`.
     */
    data object Loading : UIState<Nothing>() {
        /** The same object, for the callers that still name it so (SquadViewModel, StatsHubViewModel). */
        val instance: Loading
            get() = this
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
