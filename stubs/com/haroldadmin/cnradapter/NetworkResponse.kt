// Stand-in for the NetworkResponseAdapter library (com.haroldadmin.cnradapter), which the registry
// does not serve: the members that the app calls, doing the same work on Retrofit.
package com.haroldadmin.cnradapter

import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

/** The outcome of a Retrofit call: a body of type [S], or an error with a body of type [E]. */
sealed interface NetworkResponse<S : Any, E : Any> {

    /** A 2xx response and its body. */
    data class Success<S : Any, E : Any>(val body: S, val response: Response<*>? = null) : NetworkResponse<S, E> {
        val code: Int? get() = response?.code()
    }

    /** Any failure. */
    sealed interface Error<S : Any, E : Any> : NetworkResponse<S, E> {
        val body: E?
        val response: Response<*>?
        val error: Throwable?
    }

    /** A non-2xx response, with its error body converted to [E] when it has one. */
    data class ServerError<S : Any, E : Any>(override val body: E?, override val response: Response<*>?) : Error<S, E> {
        val code: Int? get() = response?.code()
        override val error: Throwable? get() = response?.let { HttpException(it) }
    }

    /** The request could not be made or its response not read. */
    data class NetworkError<S : Any, E : Any>(override val error: IOException) : Error<S, E> {
        override val body: E? get() = null
        override val response: Response<*>? get() = null
    }

    /** Anything else, such as a body that could not be converted. */
    data class UnknownError<S : Any, E : Any>(override val error: Throwable, override val response: Response<*>? = null) :
        Error<S, E> {
        override val body: E? get() = null
    }
}
