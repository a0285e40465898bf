/*
 * Converts an ApiResult into a Resource. Subclasses supply handleSuccess for non-null success
 * data, and getResult maps each failure kind to Resource.Error carrying an F1Throwable.
 */
package com.bradara.calmetra.quizcore.core.business.utils

abstract class ApiResultHandler<Result, Data>(response: ApiResult<Result>) {
    abstract suspend fun handleSuccess(resultObj: Result): Resource<Data>

    private val response = response

    suspend fun getResult(): Resource<Data> {
        return when (response) {
            is ApiResult.GenericError -> Resource.Error(
                F1Throwable(
                    response.code,
                    response.message ?: ""
                )
            )

            is ApiResult.NetworkError -> {
                Resource.Error(F1Throwable(null, response.message ?: ""))
            }

            is ApiResult.Success -> {
                // A Success can still hold null when Result is a nullable type, so this check
                // keeps null away from handleSuccess.
                if (response.data == null)
                    Resource.Error(F1Throwable(null, "No response from api"))
                else
                    handleSuccess(response.data)
            }

            is ApiResult.NullDataError -> {
                Resource.Error(F1Throwable(code = 404, "Data not found"))
            }
        }
    }
}
