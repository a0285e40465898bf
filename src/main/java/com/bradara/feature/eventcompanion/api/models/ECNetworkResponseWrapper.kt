package com.bradara.feature.eventcompanion.api.models

import java.util.LinkedHashMap

/**
 * A generic class that contains data and status about that data
 */
data class ECNetworkResponseWrapper<T>(val data: LinkedHashMap<*, *>?, val isError: Boolean)
