/*
 * Checks that UserSimulationDataStorage gives back each stored score pair by match id. A second
 * storeLocally call is expected to leave only its own map: "m1" reads as null afterwards, and
 * getSimulations holds just "m2" with its new 1-1 score.
 */
package com.bradara.feature.simulator.data.storage

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Simulated scores are kept per match id, and a new store replaces the whole previous set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSimulationDataStorageTest {

    @Test
    fun storedScoresComeBackByMatchIdAndAStoreReplacesTheSet() = runBlocking {
        val storage = UserSimulationDataStorage(RuntimeEnvironment.getApplication())

        storage.storeLocally(linkedMapOf("m1" to (2 to 1), "m2" to (0 to 3)))
        assertEquals(2 to 1, storage.getSimulation("m1"))
        assertEquals(0 to 3, storage.getSimulation("m2"))

        // "m2" is stored again with a different score, so the later assertions show that the new
        // value replaced the old one.
        storage.storeLocally(linkedMapOf("m2" to (1 to 1)))
        assertNull(storage.getSimulation("m1"))
        assertEquals(mapOf("m2" to (1 to 1)), storage.getSimulations())
    }
}
