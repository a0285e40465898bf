/*
 * Gives callers one injected instance for stored Event Companion settings. Each read and write
 * goes straight to EcSettingsLocalDataStore, unchanged and uncached.
 */
package com.bradara.feature.eventcompanion.api.settings

import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EcSettingsRepository @Inject constructor(
    private val localDataStore: EcSettingsLocalDataStore,
) {

    suspend fun getSingleCityNegativeResponse(key: String): SingleCityNegativeResponse? {
        return localDataStore.getSingleCityNegativeResponse(key)
    }

    suspend fun saveSingleCityNegativeResponse(response: SingleCityNegativeResponse) {
        localDataStore.saveSingleCityNegativeResponse(response)
    }

    suspend fun setEventCompanionOnboardingDone(clubId: String, seasonYear: String, isDone: Boolean) {
        localDataStore.setEventCompanionOnboardingDone(clubId, seasonYear, isDone)
    }

    /**
     * Returns a non-null Date. What comes back for a key that was never saved is decided by the
     * local data store.
     */
    suspend fun getLastUpdatedTime(key: String): Date {
        return localDataStore.getLastUpdatedTime(key)
    }

    suspend fun saveLastUpdatedTime(key: String, value: Date) {
        localDataStore.saveLastUpdatedTime(key, value)
    }
}
