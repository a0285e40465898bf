/*
 * Runs network calls on a given dispatcher and turns their outcome into a ResultWrapper, which can
 * then be mapped into a Resource or ResourceNew for callers. safeApiCall catches every Throwable
 * and returns a value instead of throwing: I/O failures become NetworkError, and HTTP and other
 * failures become GenericError. getResource and getResourceNew have the same shape. Both failure
 * kinds become an Error holding a Throwable with the wrapper's message, and only Success reaches
 * the caller's conversion function.
 */
package com.bradara.calmetra.uclfantasy.business.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The text is the server's error body, else the exception's own string form. Falls back to
 * "Unknown" if reading it throws, so the error mapping cannot fail here.
 */
private fun convertErrorBody(e: HttpException): String {
    return try {
        e.response()?.errorBody()?.string() ?: e.toString()
    } catch (exception: Exception) {
        "Unknown"
    }
}

/**
 * Converts a wrapped call result; convertTo runs only for Success, so it never sees a failed call.
 */
suspend fun <In, Out> getResource(
    data: ResultWrapper<In>,
    convertTo: suspend (
        data: In
    ) -> Resource<Out>
): Resource<Out> {
    return when (data) {
        is ResultWrapper.GenericError -> {
            Resource.Error(
                Throwable(data.message)
            )
        }
        is ResultWrapper.NetworkError -> {
            Resource.Error(
                Throwable(data.message)
            )
        }
        is ResultWrapper.Success -> {
            convertTo(data.data)
        }
    }
}

/**
 * Same mapping as getResource, but it produces a ResourceNew.
 */
suspend fun <In, Out> getResourceNew(
    data: ResultWrapper<In>,
    convertTo: suspend (
        data: In
    ) -> ResourceNew<Out>
): ResourceNew<Out> {
    return when (data) {
        is ResultWrapper.GenericError -> {
            ResourceNew.Error(
                Throwable(data.message)
            )
        }
        is ResultWrapper.NetworkError -> {
            ResourceNew.Error(
                Throwable(data.message)
            )
        }
        is ResultWrapper.Success -> {
            convertTo(data.data)
        }
    }
}

suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher,
                            apiCall: suspend () -> T): ResultWrapper<T> {

    // The call runs on the given dispatcher, and the caller resumes with the wrapped result once
    // it completes.
    return withContext(dispatcher) {
        try {
            ResultWrapper.Success(apiCall())

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Order matters: SocketTimeoutException, UnknownHostException and ConnectException are
            // IOException subclasses, so they must be tested before the IOException branch or they
            // would all fall into it.
            when (throwable) {
                is SocketTimeoutException -> {
                    return@withContext ResultWrapper.NetworkError("Something went wrong!")
                }
                is UnknownHostException -> {
                    return@withContext ResultWrapper.NetworkError("Something went wrong!")
                }
                is ConnectException -> {
                    return@withContext ResultWrapper.NetworkError("You don't have a proper internet connection")
                }
                is IOException -> {
                    return@withContext ResultWrapper.NetworkError("Something went wrong!")
                }
                is HttpException -> {
                    // The HTTP status code is kept alongside the body text; for example, a 404
                    // yields GenericError(404, body).
                    val errorMsg = convertErrorBody(throwable)
                    return@withContext ResultWrapper.GenericError(
                        throwable.code(),
                        errorMsg
                    )

                }
                else -> return@withContext ResultWrapper.GenericError(
                    null,
                    "Something went wrong!"
                )
            }
        }
    }
}
