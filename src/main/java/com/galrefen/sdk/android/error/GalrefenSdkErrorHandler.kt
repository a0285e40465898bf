/*
 * Converts any Throwable, or null, into a GalrefenSdkError. HttpService exceptions map by their
 * reason, and Retrofit HttpExceptions keep the status code and error body text. Anything else
 * becomes Generic with its message, and null becomes Generic("Unknown error").
 */
package com.galrefen.sdk.android.error

import com.alletec.doris.sdk.playback.internal.HttpService
import com.alletec.doris.sdk.playback.internal.HttpService.HttpServiceException.Reason
import retrofit2.HttpException

internal object GalrefenSdkErrorHandler {

    fun toSdkError(
        error: Throwable?,
    ) = if (error != null) when (error) {
        is HttpService.HttpServiceException -> {
            // Used as an expression without else, so it compiles only while these three branches
            // cover every Reason.
            when (error.reason) {
                Reason.missingAuthToken -> GalrefenSdkError.MissingAuthToken
                Reason.refreshedTokenMatchesExpiredOne -> GalrefenSdkError.RefreshedTokenMatchesExpiredOne
                Reason.invalidRequest -> GalrefenSdkError.InvalidRequest
            }
        }

        is HttpException -> GalrefenSdkError.InvalidStatusCode(
            code = error.code(),
            debugInfo = error.response()?.errorBody()?.string(),
        )

        else -> GalrefenSdkError.Generic(debugInfo = error.message)
    } else GalrefenSdkError.Generic("Unknown error")
}
