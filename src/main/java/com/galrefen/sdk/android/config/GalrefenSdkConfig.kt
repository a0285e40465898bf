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

    }
}
