/*
 * Checks that when the load's resolver callback gets a failure, the throwable's message reaches
 * the player manager's listener as a generic SDK error.
 */
package com.galrefen.sdk.android

import android.app.Application
import com.bradara.android.core.testing.unused
import com.galrefen.sdk.android.error.GalrefenSdkError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A load's resolver callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerManagerLoad1Test {

    @Test
    fun aSourceThatFailsToResolveReachesTheLoadsListenerAsAnSdkError() {
        val heard = mutableListOf<GalrefenSdkError>()
        // Only onError is overridden, so every other Listener member must have a default body for
        // this object to compile.
        val listener = object : PlayerManager.Listener {
            override fun onError(error: GalrefenSdkError) {
                heard += error
            }
        }

        PlayerManagerLoad1(unused<PlayerManager>(), listener).onError(IllegalStateException("offline"))

        assertEquals(listOf(GalrefenSdkError.Generic("offline")), heard)
    }
}
