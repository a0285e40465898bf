package com.bradara.idp

import android.app.Application
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.network.GigyaError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The older app's sign-in module on the sign-in stand-in: it starts and says it is ready, a sign-in
 * fails through the handler, nobody becomes signed in and no login or logout event is sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdpTest {

    @Test
    fun readyButASignInFailsAndNobodyIsSignedIn() {
        val events = mutableListOf<String>()
        val idp = Idp.getSharedInstance()
        idp.setRnEventListener(object : IdpEventListener {
            override fun onLogin(account: GigyaAccount) { events += "login" }
            override fun onLogout() { events += "logout" }
            override fun onReady() { events += "ready" }
        })
        idp.fullyInitSdk(RuntimeEnvironment.getApplication(), "site-key", "test", "client", "secret")

        val errors = mutableListOf<GigyaError>()
        val handler = object : IdpResponseHandler<Void?> {
            override fun onSuccess(result: Void?) { events += "success" }
            override fun onError(error: GigyaError) { errors += error }
        }
        idp.tryAutoLogin(handler)
        idp.logout(object : IdpResponseHandler<com.gigya.android.sdk.api.GigyaApiResponse> {
            override fun onSuccess(result: com.gigya.android.sdk.api.GigyaApiResponse) { events += "success" }
            override fun onError(error: GigyaError) { errors += error }
        })

        assertEquals(listOf("ready"), events)
        assertEquals(2, errors.size)
        assertFalse(errors[0].errorCode == 0)
        assertFalse(idp.isLogged)
        assertNull(idp.user)
    }
}
