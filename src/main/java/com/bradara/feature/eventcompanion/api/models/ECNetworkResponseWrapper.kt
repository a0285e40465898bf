package com.bradara.feature.eventcompanion.api.models

/**
 * A generic class that contains data and status about that data
 */
data class ECNetworkResponseWrapper<T>(val data: T, val isError: Boolean)
