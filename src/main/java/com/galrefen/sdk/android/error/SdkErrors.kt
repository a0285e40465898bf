package com.galrefen.sdk.android.error

/** The SDK error that [GalrefenSdkErrorHandler] maps this failure to. */
internal fun Throwable.toSdkError(): GalrefenSdkError = GalrefenSdkErrorHandler.toSdkError(this)
