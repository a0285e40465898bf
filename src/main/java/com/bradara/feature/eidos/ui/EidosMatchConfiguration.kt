package com.bradara.feature.eidos.ui

import kotlinx.coroutines.flow.Flow

interface EidosMatchConfiguration {
    /**
     * The element type is left open, so collectors get each update as Any?.
     */
    fun subscribeToMatchUpdates(matchId: String): Flow<*>
}
