/*
 * Checks how SettingsRepository maps the settings API's raw JSON into Settings, and how
 * SettingsRepositoryImpl keeps and replaces what it loaded. The fake API returns a response that a
 * test may swap mid-run and records the user id it was called with; the user service always
 * answers "user-1". The tests cover a full mapping, and the defaults used when ads are off or
 * features are missing. They also cover an unauthorized response that reports an invalid key while
 * the settings loaded earlier remain.
 */
package com.torsano.data.settings

import com.torsano.data.storage.UserService
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.domain.settings.entities.Settings
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.remote.common.ApiResponse
import com.torsano.remote.common.SuccessResponse
import com.torsano.remote.common.UnauthorizedResponse
import com.torsano.remote.settings.SettingsAuthorizedApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class SettingsRepositoryTest {

    private class FakeApi(var response: ApiResponse<JsonElement>) : SettingsAuthorizedApi {
        /**
         * Starts at "none" rather than null, so a call made with a null user id differs from no
         * call.
         */
        var askedFor: String? = "none"
        override suspend fun fetchSettings(userId: String?): ApiResponse<JsonElement> {
            askedFor = userId
            return response
        }
    }

    private val user = object : UserService {
        override fun userId() = "user-1"
        override fun getSessionId() = null
    }

    /**
     * Wraps parsed JSON in a successful Retrofit response, the shape the repository receives from
     * the API.
     */
    private fun body(json: String): ApiResponse<JsonElement> =
        SuccessResponse(Response.success(Json.parseToJsonElement(json)))

    private fun fetch(api: FakeApi): Settings = runBlocking { SettingsRepository(api, user).fetchSettings() }

    @Test
    fun mapsAdsSharingAndFeaturesOfTheCurrentUser() {
        val api = FakeApi(body("""
            {"adSource": "Storyteller", "shareMethod": "LINK", "unknownKey": 1,
             "sharing": {"defaultText": "d", "email": "e", "quiz": "q",
                         "poll": {"first": "p1", "second": "p2", "third": "p3", "fourth": "p4"},
                         "clips": {"first": "c1", "second": "c2"}},
             "adConfig": {"storyAds": {"type": "BetweenStoriesAndPages", "storyInterval": 3, "pageInterval": 4, "limit": 6},
                          "clips": {"interval": 5}},
             "features": {"enableSearch": true, "followingFrom": "storyteller",
                          "paging": {"isEnabled": true, "pageSize": 10},
                          "nonSkippableAds": {"enabled": true, "delaySeconds": 5}}}
        """))

        val settings = fetch(api)

        assertEquals("user-1", api.askedFor)
        assertEquals(AdSource.Storyteller, settings.adSource)
        // storyInterval 3, pageInterval 4 and limit 6 map positionally onto the configuration.
        assertEquals(StoryAdsConfiguration.BetweenStoriesAndPages(3, 4, 6), settings.adConfig.storyAds)
        // A missing limit reads as 0.
        assertEquals(ClipAdsConfiguration.BetweenClips(5, 0), settings.adConfig.clipAds)
        // Poll keys first to fourth map to default, resultsOnly, resultsLive and resultsDeclare,
        // in that order.
        assertEquals(listOf("p1", "p2", "p3", "p4"), settings.sharingInstructions.poll.run { listOf(default, resultsOnly, resultsLive, resultsDeclare) })
        // The second clips text maps to video1xn.
        assertEquals("c2", settings.sharingInstructions.clips?.video1xn)
        assertTrue(settings.enableSearch)
        assertEquals("storyteller", settings.followFrom)
        assertEquals(true to 10, settings.clipPagingConfig.run { isEnabled to pageSize })
        // No preload count is sent, so 5 comes from the default while isEnabled and pageSize come
        // from the JSON.
        assertEquals(5, settings.clipPagingConfig.preloadCount)
        // delaySeconds 5 becomes 5000 milliseconds.
        assertEquals(true to 5000L, settings.nonSkippableAdsConfig.run { enable to ms })
    }

    @Test
    fun noAdsIgnoresTheAdConfigAndMissingFeaturesTakeTheDefaults() {
        val api = FakeApi(body("""
            {"adSource": "NoAds",
             "adConfig": {"storyAds": {"type": "BetweenStories"}, "clips": {"interval": 2, "limit": 1}}}
        """))

        val settings = fetch(api)

        // With NoAds, both ad configurations are null even though the JSON sends story and clip ad
        // settings.
        assertNull(settings.adConfig.storyAds)
        assertNull(settings.adConfig.clipAds)
        // Without features, followFrom defaults to "integratingApp", paging to 20 per page with 5
        // preloaded, and non-skippable ads are off with a 3000 ms delay.
        assertEquals("integratingApp", settings.followFrom)
        assertEquals(20 to 5, settings.clipPagingConfig.run { pageSize to preloadCount })
        assertEquals(false to 3000L, settings.nonSkippableAdsConfig.run { enable to ms })
    }

    @Test
    fun aRefusedKeyIsReportedAndTheSettingsLoadedBeforeStay() = runBlocking {
        val api = FakeApi(body("""{"adSource": "IntegratingApp"}"""))
        val repository = SettingsRepositoryImpl(SettingsRepository(api, user))
        // Before any load, getSettings hands back the DEFAULT instance itself.
        assertSame(Settings.DEFAULT, repository.getSettings())
        // onFailure throws, so a failed first load fails the test instead of passing silently.
        repository.loadSettings(onSuccess = {}, onFailure = { throw AssertionError(it) })
        val loaded = repository.currentSettings()
        assertEquals(AdSource.IntegratingApp, loaded?.adSource)

        // A 401 response replaces the successful one for the next load.
        api.response = UnauthorizedResponse(Response.error<Any>(401, "{}".toResponseBody()))
        var error: StorytellerError? = null
        repository.loadSettings(onSuccess = { throw AssertionError("no success expected") }, onFailure = { error = it })

        assertTrue(error is StorytellerError.InvalidAPIKeyError)
        // The failed load leaves the earlier instance in place rather than resetting to the
        // default.
        assertSame(loaded, repository.getSettings())
    }
}
