package de.obsavo.android.play_by_ear.sdk

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.obsavo.android.play_by_ear.sdk.core.data.PlayByEarSDKBuilder
import de.obsavo.android.play_by_ear.sdk.core.domain.PlayByEarSDKCredentials
import de.obsavo.android.play_by_ear.sdk.livestream.player.domain.PlayByEarLivestreamPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The SDK's livestream player plays only streams that the SDK's container knows: a token that no
 * load or push brought in is refused, the player stays New, and stopping it then has nothing to do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayByEarLivestreamPlayerTest {

    @Test
    fun anUnknownStreamTokenIsRefused() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sdk = PlayByEarSDKBuilder(
            PlayByEarSDKCredentials("target"),
            app.getSharedPreferences("play_by_ear_test", Context.MODE_PRIVATE),
            null,
        ).build()
        val player = sdk.playerFactory.create(app)

        assertFalse(player.play("unknown-token"))
        assertEquals(PlayByEarLivestreamPlayer.PlayState.New, player.state.value)
        assertFalse(player.stop())
    }
}
