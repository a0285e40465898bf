/*
 * Resolves the OIDC endpoints for an IdpConfig, either from a persisted cache or by running
 * discovery through the ForgeRock SDK. getOrRefresh hands each call to a one-shot GetOrRefresh
 * object, whose fetch holds the repository's mutex across the whole read, check, discover and save
 * sequence. A cached entry is reused only when its discovery and issuer URIs both match the config
 * and it is younger than the remotely configured duration. Otherwise discovery runs and the new
 * endpoints are saved with a timestamp.
 */
package com.bradara.idp.auth

import com.bradara.idp.data.OidcEndpoints
import com.bradara.idp.data.OidcEndpointsCache
import com.bradara.idp.data.OidcEndpointsDataStore
import com.bradara.idp.data.RemoteSettings
import com.bradara.idp.utils.IdpLogger
import com.bradara.idp.utils.LogLevel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.forgerock.android.auth.FROptionsBuilder

internal class OidcDiscoveryRepository(
    private val endpointsStore: OidcEndpointsDataStore,
) {
    /**
     * Shared by every fetch on this repository, so concurrent calls run one after another instead
     * of discovering in parallel.
     */
    private val refreshMutex = Mutex()

    companion object {}

    suspend fun getOrRefresh(config: IdpConfig): OidcEndpoints =
        GetOrRefresh(this, config).fetch()

    private class GetOrRefresh(
        private val repository: OidcDiscoveryRepository,
        private val config: IdpConfig,
    ) {

        suspend fun fetch(): OidcEndpoints = repository.refreshMutex.withLock {
            val currentTimeMillis = System.currentTimeMillis()
            val cached = repository.endpointsStore.getCache().first()
            // Reuse cached endpoints while they belong to the same config and are still fresh
            if (cached != null &&
                cached.endpoints.discoveryUri == config.discoveryUri &&
                cached.endpoints.issuerUri == config.issuerUri
            ) {
                val remoteSettings = RemoteSettings.settings ?: RemoteSettings.defaultSettings
                // Missing remote settings fall back to the defaults, and a zero or negative
                // duration becomes 5 minutes; for example, 5 gives a window of 5 * 60_000 =
                // 300,000 ms.
                val minutes = remoteSettings.discoveryUrlCacheDurationInMin.takeIf { it > 0 } ?: 5
                val age = currentTimeMillis - cached.timestamp
                // The comparison is strict, so an entry exactly as old as the window is refreshed.
                if (age < minutes * 60_000L) {
                    IdpLogger.log(
                        IdpLogger.Category.AUTHENTICATION,
                        "Fetching FROptions from cache",
                        level = LogLevel.DEBUG,
                    )
                    return@withLock cached.endpoints
                }
            }

            // These options come only from the config and are used here just to run discovery.
            val options = FROptionsBuilder.build {
                server {
                    url = config.issuerUri
                }
                oauth {
                    oauthClientId = config.clientId
                    oauthRedirectUri = config.redirectUri
                    oauthScope = config.authorizationScope
                }
            }

            IdpLogger.log(
                IdpLogger.Category.AUTHENTICATION,
                "Discovering OIDC endpoints from ${config.discoveryUri}",
                level = LogLevel.DEBUG,
            )
            val urlPath = options.discover(config.discoveryUri).urlPath
            // A missing authorization or token endpoint throws, so nothing is saved and the old
            // cache entry stays.
            OidcEndpoints(
                discoveryUri = config.discoveryUri,
                issuerUri = config.issuerUri,
                authorizationEndpoint = urlPath.authorizeEndpoint
                    ?: throw IllegalArgumentException("authorization_endpoint missing"),
                tokenEndpoint = urlPath.tokenEndpoint
                    ?: throw IllegalArgumentException("token_endpoint missing"),
                userinfoEndpoint = urlPath.userinfoEndpoint,
                revocationEndpoint = urlPath.revokeEndpoint,
                endSessionEndpoint = urlPath.endSessionEndpoint,
            ).also {
                // The timestamp was taken before discovery, so cache age counts from the start of
                // this fetch.
                repository.endpointsStore.save(
                    OidcEndpointsCache(
                        endpoints = it,
                        timestamp = currentTimeMillis,
                    ),
                )
            }
        }
    }
}
