package com.bradara.android.core.ui.playerclubstats

/**
 * The state of a stats request: loading, loaded with its data, or failed. A request that failed
 * without an error to show ends as [Empty].
 */
sealed class ApiResponse<out T> {
    data class Success<out T>(val data: T) : ApiResponse<T>()

    open class Failure : ApiResponse<Nothing>()

    class Empty : Failure()

    data object Loading : ApiResponse<Nothing>()
}
