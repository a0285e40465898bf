package com.bradara.calmetra.weurofantasy.business.utils

/**
 * The error cases use Nothing, so covariance lets them serve as any ResultWrapper<T>.
 */
sealed class ResultWrapper<out T> {
    data class Success<out T>(val data: T) : ResultWrapper<T>()
    data class GenericError(val code: Int?, val message: String?) : ResultWrapper<Nothing>()
    data class NetworkError(val message: String?) : ResultWrapper<Nothing>()
}
