/*
 * Tracks a load as Loading, Success or Error. Loading and Error may still carry data, and only
 * Error sets error.
 */
package com.bradara.calmetra.uclfantasy.business.utils

sealed class Resource<T>(
    val data: T? = null,
    val error: Throwable? = null
) {

    class Loading<T>(data: T? = null):Resource<T>(data)

    class Success<T>(data: T, val message: String? = null): Resource<T>(data)

    class Error<T>(error: Throwable, data: T? = null): Resource<T>(data, error)
}
