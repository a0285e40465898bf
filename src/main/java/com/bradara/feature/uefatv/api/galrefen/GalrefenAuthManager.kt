/*
 * Gets tokens from UefaTvAuthRepository for the SDK's AuthManager requests. Each method launches a
 * coroutine in the injected scope and hands the token to the caller's callback instead of
 * returning it, so each request returns before its token arrives.
 */
package com.bradara.feature.uefatv.api.galrefen

import com.alletec.doris.sdk.playback.AuthManager
import com.alletec.doris.sdk.playback.AuthManager.AuthTokenCallback
import com.alletec.doris.sdk.playback.EmitterTokenCallback
import com.bradara.feature.uefatv.api.repository.auth.UefaTvAuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GalrefenAuthManager(private val coroutineScope: CoroutineScope,
                        private val uefaTvAuthRepository: UefaTvAuthRepository) : AuthManager {

    override fun requestAuthToken(callback: AuthTokenCallback) {
        // Because of Dispatchers.IO, callback.onToken runs on a background thread, so the callback
        // must not assume the main thread.
        coroutineScope.launch(Dispatchers.IO) {
            callback.onToken(uefaTvAuthRepository.getAuthToken(forceRefresh = false))
        }
    }

    override fun requestAuthTokenFor(authToken: String, callback: EmitterTokenCallback) {
        // This launch has no dispatcher argument, so it runs on the scope's own dispatcher; the
        // passed authToken is not used.
        coroutineScope.launch {
            callback.onToken(uefaTvAuthRepository.getAuthToken(forceRefresh = true))
        }
    }

    override fun requestRefreshToken(callback: EmitterTokenCallback) {
        coroutineScope.launch(Dispatchers.IO) {
            callback.onToken(uefaTvAuthRepository.getRefreshToken())
        }
    }
}
