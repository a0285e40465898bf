package com.bradara.calmetra.uclfantasy.business.data

import kotlinx.coroutines.flow.Flow

/**
 * The version of each home card that the user dismissed, keyed by card; a card comes back when
 * its version changes.
 */
interface DismissibleCardPrefManager {
    fun getDismissCardVersion(key: String): Flow<String?>
    suspend fun setDismissCardVersion(key: String, version: String)
    suspend fun clearDismissibleCard()
}
