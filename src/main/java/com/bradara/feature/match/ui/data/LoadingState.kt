package com.bradara.feature.match.ui.data

/** Where a load of a list stands: nothing running, running, or failed. */
enum class LoadingState {
    IDLE,
    LOADING,
    FAILED
}
