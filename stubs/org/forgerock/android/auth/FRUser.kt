// Stand-in for the ForgeRock Android SDK (org.forgerock.android.auth), which the registry does not
// serve: a sign-in service is not rebuilt. Nobody is signed in here, and a sign-in fails at once.
package org.forgerock.android.auth

import androidx.fragment.app.FragmentActivity
import java.util.function.Consumer
import net.openid.appauth.AuthorizationRequest

/** A signed-in user: there never is one here. */
class FRUser private constructor() {

    fun getAccessToken(listener: FRListener<AccessToken>) {
        listener.onException(AuthenticationRequiredException())
    }

    fun getUserInfo(listener: FRListener<UserInfo>) {
        listener.onException(AuthenticationRequiredException())
    }

    fun logout() {}

    /** Sign-in in a browser: it fails at once, as the service is not here. */
    class Browser internal constructor() {
        fun appAuthConfigurer(): AppAuthConfigurer = AppAuthConfigurer(this)

        fun login(activity: FragmentActivity, listener: FRListener<FRUser>) {
            listener.onException(AuthenticationRequiredException())
        }
    }

    class AppAuthConfigurer internal constructor(private val browser: Browser) {
        fun authorizationRequest(block: Consumer<AuthorizationRequest.Builder>): AppAuthConfigurer = this

        fun done(): Browser = browser
    }

    companion object {
        @JvmStatic
        fun getCurrentUser(): FRUser? = null

        @JvmStatic
        fun browser(): Browser = Browser()
    }
}

class AuthenticationRequiredException : Exception("Sign-in is not available in this build")
