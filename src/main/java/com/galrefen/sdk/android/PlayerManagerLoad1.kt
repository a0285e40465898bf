package com.galrefen.sdk.android

import com.alletec.doris.sourceresolver.SourceResolver
import com.alletec.doris.sourceresolver.data.ContentData
import com.galrefen.sdk.android.error.GalrefenSdkErrorHandler

class PlayerManagerLoad1(val playerManager: PlayerManager, val listener: PlayerManager.Listener) : SourceResolver.Result{
    override fun onContent(contentData: ContentData) {
      playerManager.uiManager.applyContentData(contentData)
    }

    override fun onError(error: Throwable) {
        val sdkError = GalrefenSdkErrorHandler.toSdkError(error)
        // Resolver failures are converted to the SDK error type and reported to the load's listener.
        listener.onError(sdkError)
    }
}
