/*
 * Checks that the source resolver builds a live source when the content metadata marks the content
 * as live. buildSource gets a resolvable source, a token, an empty base video, and a pair of the
 * HLS mime type with playback data that holds only a URL.
 */
package com.galrefen.sdk.android.source

import android.app.Application
import android.util.Pair
import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sdk.playback.EmitterTokenCallback
import com.alletec.doris.sdk.playback.internal.HttpResponse
import com.alletec.doris.sourceresolver.ResolvableSource
import com.alletec.doris.sourceresolver.data.ContentMetadata
import com.galrefen.sdk.android.settings.PlayerSettings
import es.lorretec.media3.common.MimeTypes
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SourceResolverImplTest {

    /**
     * The methods of this auth manager never call back, so nothing in the path under test can be
     * waiting on a token.
     */
    private val authManager = object : AuthManager {
        override fun requestAuthToken(callback: AuthManager.AuthTokenCallback) {}
        override fun requestRefreshToken(callback: EmitterTokenCallback) {}
        override fun requestAuthTokenFor(cacheKey: String, callback: EmitterTokenCallback) {}
    }

    @Test
    fun liveSourceBuildsALiveSource() {
        val resolver = SourceResolverImpl(authManager, ApiConfig(ApiConfig.Env.PRODUCTION, "realm", "key"), PlayerSettings())
        val playback = HttpResponse.PlaybackData().apply { url = "https://example.com/live.m3u8" }
        val metadata = ContentMetadata.Builder().apply { id = "7"; isLive = true }.build()

        // buildSource returns a builder, and build() makes the source whose isLive is checked.
        val source = resolver.buildSource(
            ResolvableSource("7", true, 0L, null, null), "token", HttpResponse.BaseVideo(),
            Pair(MimeTypes.APPLICATION_M3U8, playback), metadata
        ).build()

        assertTrue(source.isLive)
    }
}
