// Stand-in for the ForgeRock Android SDK (org.forgerock.android.auth), which the registry does not
// serve: a sign-in service is not rebuilt. Nobody is signed in here, and a sign-in fails at once.
package org.forgerock.android.auth

import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The settings of the sign-in service, made by [FROptionsBuilder.build]. */
data class FROptions(val server: Server, val oauth: OAuth, val urlPath: UrlPath) {
    /**
     * These options with the endpoints that the OpenID discovery document at [discoveryURL] names.
     */
    suspend fun discover(discoveryURL: String): FROptions = withContext(Dispatchers.IO) {
        val document = JSONObject(URL(discoveryURL).readText())
        fun endpoint(name: String) = document.optString(name).ifEmpty { null }
        copy(
            urlPath = UrlPath(
                authorizeEndpoint = endpoint("authorization_endpoint"),
                tokenEndpoint = endpoint("token_endpoint"),
                userinfoEndpoint = endpoint("userinfo_endpoint"),
                revokeEndpoint = endpoint("revocation_endpoint"),
                endSessionEndpoint = endpoint("end_session_endpoint"),
            ),
        )
    }

    data class Server(val url: String, val timeout: Int)

    data class OAuth(val oauthClientId: String, val oauthRedirectUri: String, val oauthScope: String)

    data class UrlPath(
        val authorizeEndpoint: String?,
        val tokenEndpoint: String?,
        val userinfoEndpoint: String?,
        val revokeEndpoint: String?,
        val endSessionEndpoint: String? = null,
    )
}

class FROptionsBuilder private constructor() {
    private var server = FROptions.Server("", 30)
    private var oauth = FROptions.OAuth("", "", "")
    private var urlPath = FROptions.UrlPath(null, null, null, null)

    fun server(block: ServerBuilder.() -> Unit) {
        server = ServerBuilder().apply(block).let { FROptions.Server(it.url, it.timeout) }
    }

    fun oauth(block: OAuthBuilder.() -> Unit) {
        oauth = OAuthBuilder().apply(block).let { FROptions.OAuth(it.oauthClientId, it.oauthRedirectUri, it.oauthScope) }
    }

    fun urlPath(block: UrlPathBuilder.() -> Unit) {
        urlPath = UrlPathBuilder().apply(block)
            .let { FROptions.UrlPath(it.authorizeEndpoint, it.tokenEndpoint, it.userinfoEndpoint, it.revokeEndpoint) }
    }

    class ServerBuilder {
        var url: String = ""
        var timeout: Int = 30
    }

    class OAuthBuilder {
        var oauthClientId: String = ""
        var oauthRedirectUri: String = ""
        var oauthScope: String = ""
    }

    companion object {
        fun build(block: FROptionsBuilder.() -> Unit): FROptions =
            FROptionsBuilder().apply(block).let { FROptions(it.server, it.oauth, it.urlPath) }
    }
}

class UrlPathBuilder {
    var authorizeEndpoint: String? = null
    var tokenEndpoint: String? = null
    var userinfoEndpoint: String? = null
    var revokeEndpoint: String? = null
}
