package com.torsano.ui.tv

/**
 * Where the TV clip feed's loading stands: the first page loading, a further page loading,
 * idle (a further page may be asked for), or the last load failed.
 */
enum class ListScrollState {
    IDLE,
    LOADING,
    PAGINATING,
    ERROR
}
