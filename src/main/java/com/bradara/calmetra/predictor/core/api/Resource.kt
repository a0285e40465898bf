/*
 * Wraps a call's outcome either as Success, carrying data and optional meta, or as Error, carrying
 * a message, an optional API error and possibly partial data.
 */
package com.bradara.calmetra.predictor.core.api

import com.bradara.calmetra.predictor.core.model.Meta

sealed class Resource<T>(
    val data: T? = null,
    val meta: Meta? = null,
    val message: String? = null,
    val error: com.bradara.calmetra.predictor.core.api.response.Error? = null
) {

    class Success<T>(data: T, meta: Meta? = null) : Resource<T>(data, meta)

    /**
     * The nested name Error hides the imported response Error, which is why the full package name
     * is used.
     */
    class Error<T>(
        message: String,
        error: com.bradara.calmetra.predictor.core.api.response.Error? = null,
        data: T? = null,
        meta: Meta? = null
    ) : Resource<T>(data, meta, message, error)
}
