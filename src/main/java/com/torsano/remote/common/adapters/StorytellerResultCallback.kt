package com.torsano.remote.common.adapters

import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A [Callback] implementation that maps the result of the delegate call to an [OperationResult].
 *
 * @param callDelegate The original [Call] delegate.
 * @param delegate The original [Callback] delegate.
 */
internal class StorytellerResultCallback<T>(
    private val callDelegate: Call<OperationResult<T>>,
    private val delegate: Callback<OperationResult<T>>
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        val result = OperationResult.Failure(exception = t)

        // Transport errors arrive through onResponse as a successful response holding a Failure,
        // so the delegate's onFailure is never called here.
        delegate.onResponse(callDelegate, Response.success(result))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val result = if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                OperationResult.Success(value = body)
            } else {
                // A 2xx response without a body becomes a Failure rather than a Success holding
                // null.
                OperationResult.Failure(exception = IllegalArgumentException())
            }
        } else {
            OperationResult.Failure(exception = StorytellerError.NetworkError())
        }

        delegate.onResponse(callDelegate, Response.success(result))
    }
}
