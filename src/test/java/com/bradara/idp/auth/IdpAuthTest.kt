/*
 * Calls IdpAuth's start, login check, fan and token functions in the order an app would, on
 * Robolectric's Application. Each call's result is checked as the asserts read it.
 */
package com.bradara.idp.auth

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Without the sign-in service, the module starts into "nobody signed in" and a token request fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdpAuthTest {

    @Test
    fun nobodyIsSignedInAndTokensFail() = runBlocking {
        val app = RuntimeEnvironment.getApplication()

        assertTrue(IdpAuth.start(app, debug = false).isFailure)
        assertFalse(IdpAuth.isFanLoggedIn())
        // getFan still succeeds, with null for no fan, whereas the token request fails.
        assertNull(IdpAuth.getFan().getOrThrow())
        assertTrue(IdpAuth.getAccessToken().isFailure)
    }
}
