/*
 * Turns server answers and thrown errors into ApiResult values. The three toApiResult extensions
 * check the status code where the response has one, then pass the payload through a
 * DataBlockMapper. safeApiCall runs a suspend call on the IO dispatcher and maps any exception to
 * a NetworkError or GenericError carrying a message. The lambda handed to safeApiCall must itself
 * return an ApiResult, which the extensions produce.
 */
package com.bradara.calmetra.quizcore.core.business.utils

import com.bradara.calmetra.quizcore.core.data.model.response.BaseResponseData
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.data.model.response.BaseResponseValue
import com.bradara.calmetra.quizcore.core.data.model.response.BaseResponseWithValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** Turns the payload of an answer into the model the callers get; null counts as no data. */
typealias DataBlockMapper<E, D> = (E) -> D?

fun <E, D> BaseResponseData<E>.toApiResult(mapDataBlock: DataBlockMapper<E, D>): ApiResult<D> =
    if (meta.retVal != 1) ApiResult.GenericError(meta.retVal, message = meta.message)
    else data?.value?.let { mapDataBlock(it) }?.let { ApiResult.Success(it) }
        ?: ApiResult.NullDataError

/**
 * The payload here is data itself, not data.value. With retVal 1 and data present, a mapper that
 * returns null still gives NullDataError. With retVal 0 the result is GenericError(0,
 * meta.message), and the mapper never runs.
 */
fun <E, D> BaseResponseWithValue<E>.toApiResult(mapDataBlock: DataBlockMapper<E, D>): ApiResult<D> =
    if (meta.retVal != 1)
        ApiResult.GenericError(meta.retVal, message = meta.message)
    else data?.let { mapDataBlock(it) }?.let { ApiResult.Success(it) }
        ?: ApiResult.NullDataError

/**
 * There is no meta check here: any value that maps to non-null becomes Success.
 */
fun <E, D> BaseResponseValue<E>.toApiResult(mapDataBlock: DataBlockMapper<E, D>): ApiResult<D> =
    (value?.let { mapDataBlock(it) }?.let { ApiResult.Success(it) }
        ?: ApiResult.NullDataError)

suspend fun <T> safeApiCall(apiCall: suspend () -> ApiResult<T>): ApiResult<T> {
    val TAG = "safeApiCall"

    // The call and all of the exception mapping run on Dispatchers.IO, and the caller resumes with
    // the result.
    return withContext(Dispatchers.IO) {
        try {
            apiCall()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // SocketTimeoutException, UnknownHostException and ConnectException are all
            // IOException subclasses. They must be tested before the IOException branch, or that
            // branch would take them.
            when (throwable) {
                is SocketTimeoutException -> {
                    Logger.d(
                        TAG,
                        "SocketTimeoutException : ${throwable.message}"
                    )
                    ApiResult.NetworkError(NETWORK_ERROR)
                }

                is UnknownHostException -> {
                    Logger.d(
                        TAG,
                        "UnknownHostException : ${throwable.message}"
                    )
                    ApiResult.NetworkError(NETWORK_ERROR)
                }

                is ConnectException -> {
                    Logger.d(
                        TAG,
                        "ConnectException : ${throwable.message}"
                    )
                    // Only a refused or failed connection gets this message; the other network
                    // errors share NETWORK_ERROR.
                    ApiResult.NetworkError("You don't have a proper internet connection")
                }

                is IOException -> {
                    Logger.d(
                        TAG,
                        "IOException : ${throwable.message}"
                    )

                    ApiResult.NetworkError(NETWORK_ERROR)
                }

                is HttpException -> {
                    Logger.d(
                        TAG,
                        "HttpException : ${throwable.message}"
                    )

                    // The HTTP status code is kept as the error code, and the body text becomes
                    // the message.
                    val errorBody = convertErrorBody(throwable)
                    ApiResult.GenericError(throwable.code(), errorBody)
                }

                else -> {
                    // Any other throwable, such as one raised inside apiCall's own code, gives a
                    // GenericError with no code.
                    ApiResult.GenericError(code = null, message = NETWORK_ERROR)
                }
            }
        }
    }
}

private const val NETWORK_ERROR = "Something went wrong!"

private fun convertErrorBody(throwable: HttpException): String {
    // The text is the server's error body, else the exception's own string form, or "Unknown" if
    // reading it throws.
    return try {
        throwable.response()?.errorBody()?.string() ?: throwable.toString()
    } catch (exception: Exception) {
        "Unknown"
    }
}
