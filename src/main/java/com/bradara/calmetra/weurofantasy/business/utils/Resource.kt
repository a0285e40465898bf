package com.bradara.calmetra.weurofantasy.business.utils

/**
 * Loading and Error can both carry data. Only Error sets error; status names the state for
 * callers that filter on it.
 */
sealed class Resource<T>(
    val data: T? = null,
    val error: Throwable? = null,
    val status: ApiStatus
) {

    enum class ApiStatus { LOADING, SUCCESS, ERROR }

    class Loading<T>(value: T? = null) : Resource<T>(value, status = ApiStatus.LOADING)

    class Success<T>(value: T, val message: String? = null) : Resource<T>(value, status = ApiStatus.SUCCESS)

    class Error<T>(throwable: Throwable, value: T? = null) : Resource<T>(value, throwable, ApiStatus.ERROR)
}
