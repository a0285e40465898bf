package com.torsano.cliprefactoring.presentation.clip.list

/** Where the clip list's loading stands: idle, loading the first page, loading a further page, or failed. */
enum class LoadState {
    IDLE,
    LOADING,
    PAGINATING,
    ERROR,
}
