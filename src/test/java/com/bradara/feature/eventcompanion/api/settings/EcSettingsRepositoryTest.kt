package com.bradara.feature.eventcompanion.api.settings

import android.app.Application
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What the event companion settings screen keeps per competition: the time its tickets were last
 * updated and the fan's answer to the single host city.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EcSettingsRepositoryTest {

    /** One store a run, as the app's singleton: DataStore refuses a second one on the same file. */
    @Test
    fun theLastUpdatedTimeAndTheSingleCityAnswerAreKeptPerCompetition() = runBlocking {
        val repository = EcSettingsRepository(EcSettingsLocalDataStore(RuntimeEnvironment.getApplication()))
        val before = System.currentTimeMillis()
        // Never updated: the screen shows the current time.
        assertTrue(repository.getLastUpdatedTime("1").time >= before)

        repository.saveLastUpdatedTime("1", Date(1_700_000_000_000))
        repository.saveLastUpdatedTime("3", Date(1_600_000_000_000))
        repository.saveLastUpdatedTime("1", Date(1_700_000_060_000))

        assertEquals(Date(1_700_000_060_000), repository.getLastUpdatedTime("1"))
        assertEquals(Date(1_600_000_000_000), repository.getLastUpdatedTime("3"))

        // The fan's answer to the single host city: none yet, then the last one per competition.
        assertNull(repository.getSingleCityNegativeResponse("1"))

        repository.saveSingleCityNegativeResponse(SingleCityNegativeResponse("1", true, "2025"))
        repository.saveSingleCityNegativeResponse(SingleCityNegativeResponse("3", true, null))
        repository.saveSingleCityNegativeResponse(SingleCityNegativeResponse("1", false, "2025"))

        assertEquals(SingleCityNegativeResponse("1", false, "2025"), repository.getSingleCityNegativeResponse("1"))
        assertEquals(SingleCityNegativeResponse("3", true, null), repository.getSingleCityNegativeResponse("3"))
    }
}
