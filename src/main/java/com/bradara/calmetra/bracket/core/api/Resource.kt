/*
 * Outcome of an API call. Success always holds data and optional meta. Error holds a message and
 * an optional server error object; r leaves its data and meta null.
 */
package com.bradara.calmetra.bracket.core.api

import com.bradara.calmetra.bracket.core.model.Meta

sealed class Resource<T>(
    val data: T? = null,
    val meta: Meta? = null,
    val message: String? = null,
    val error: com.bradara.calmetra.bracket.core.api.response.Error? = null
) {
    class Success<T>(data: T, meta: Meta? = null) : Resource<T>(data, meta)

    class Error<T>(
        message: String,
        error: com.bradara.calmetra.bracket.core.api.response.Error? = null,
        data: T? = null,
        meta: Meta? = null
    ) : Resource<T>(data, meta, message, error)
}
