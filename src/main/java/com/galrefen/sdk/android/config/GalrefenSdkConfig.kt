package com.galrefen.sdk.android.config

import com.alletec.doris.sdk.playback.ApiConfig
import com.alletec.doris.sdk.playback.AuthManager
import com.bradara.feature.uefatv.api.galrefen.GalrefenAuthManager

internal class GalrefenSdkConfig(
    val apiConfig: ApiConfig,
    authManager: GalrefenAuthManager,
) {

    /**
     * The Galrefen manager is exposed only through the AuthManager interface.
     */
    val authManager: AuthManager = authManager

    class Builder {
        var apiConfig: ApiConfig? = null
        private var authManager: GalrefenAuthManager? = null

        fun apiConfig(apiConfig: ApiConfig): Builder = apply { this.apiConfig = apiConfig }

        fun authManager(authManager: GalrefenAuthManager): Builder = apply { this.authManager = authManager }

        /** Both the api config and the auth manager must be set. */
        fun build(): GalrefenSdkConfig = GalrefenSdkConfig(
            checkNotNull(apiConfig) { "apiConfig is not set" },
            checkNotNull(authManager) { "authManager is not set" },
        )
    }
}
