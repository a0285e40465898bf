/*
 * Checks the beacon payload and the suspended live path by setting the service's public state
 * directly and reading the payload back through Gson as a JSON tree. A key absent from the tree
 * means the payload left it out or held null there, since Gson drops nulls by default.
 */
package com.galrefen.sdk.android.beacon

import android.app.Application
import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sdk.playback.EmitterTokenCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The playback beacons: the first is marked FIRST, the closing one LAST, a VOD position goes out in
 * whole seconds and live sends none; while suspended, a live beacon is answered on the device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BeaconServiceImplTest {

    /**
     * None of these methods ever calls its callback, so any step that waited on a token would
     * never go on.
     */
    private val authManager = object : AuthManager {
        override fun requestAuthToken(callback: AuthManager.AuthTokenCallback) {}
        override fun requestRefreshToken(callback: EmitterTokenCallback) {}
        override fun requestAuthTokenFor(cacheKey: String, callback: EmitterTokenCallback) {}
    }

    /**
     * JUnit makes a new test instance for each test, so state set on this service in one test does
     * not reach the other.
     */
    private val service = BeaconServiceImpl(authManager, ApiConfig(ApiConfig.Env.PRODUCTION, "realm", "key"))

    private fun payload(last: Boolean): JsonObject =
        Gson().toJsonTree(BeaconServiceImpl.buildPayload(service, last)).asJsonObject

    @Test
    fun payloadMarksFirstAndLastBeaconsAndSendsVodSecondsOnly() {
        service.contentId = 42
        // 12 900 ms goes out as progress 12: the fraction of a second is dropped, not rounded up.
        service.positionMillis = 12_900

        val first = payload(false)
        assertEquals("FIRST", first["nature"].asString)
        assertEquals(12, first["progress"].asInt)
        assertEquals(2, first["action"].asInt)
        assertEquals(42, first["video"].asInt)

        service.hasReceivedBeacon = true
        assertFalse(payload(false).has("nature"))
        assertEquals("LAST", payload(true)["nature"].asString)

        service.live = true
        val live = payload(false)
        assertEquals(3, live["action"].asInt)
        assertFalse(live.has("progress"))
    }

    @Test
    fun suspendedLiveBeaconIsAnsweredLocally() {
        service.live = true
        service.suspended = true
        service.heartbeatIntervalSeconds = 45

        // blockingFirst waits on this thread for the first emitted beacon and returns it.
        val beacon = BeaconServiceImpl.requestBeacon(service, BeaconServiceImpl.buildPayload(service, false)).blockingFirst()

        assertEquals(-1, beacon.status)
        assertEquals(45, beacon.heartbeatInterval)
    }
}
