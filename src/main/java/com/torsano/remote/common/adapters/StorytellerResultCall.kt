/*
 * Wraps a Retrofit call so callers get an OperationResult instead of an exception. execute maps
 * the outcome itself, while enqueue passes both this wrapper and the caller's callback to
 * StorytellerResultCallback.
 */
package com.torsano.remote.common.adapters

import com.torsano.domain.entities.StorytellerError
import com.torsano.remote.common.result.OperationResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * A call delegate implementation which translates the call method return types to
 * [OperationResult].
 */
internal class StorytellerResultCall<T : Any>(
    private val delegate: Call<T>,
) : Call<OperationResult<T>> {

    override fun cancel() = delegate.cancel()

    override fun execute(): Response<OperationResult<T>> {
        val result: OperationResult<T> = try {
            // Retrofit gives a null body for non-2xx responses and empty successes, and that
            // becomes an IllegalArgumentException and so a Failure.
            val body = delegate.execute().body() ?: throw IllegalArgumentException()

            OperationResult.Success(body)
        } catch (httpEx: HttpException) {
            OperationResult.Failure(StorytellerError.ContentNotFoundError)
        } catch (ex: CancellationException) {
            throw ex
        } catch (throwable: Throwable) {
            OperationResult.Failure(throwable)
        }

        // Whenever execute returns, it returns a successful Retrofit response; success or failure
        // lives in the OperationResult.
        return Response.success(result)
    }

    override fun enqueue(callback: Callback<OperationResult<T>>) {
        delegate.enqueue(StorytellerResultCallback(this, callback))
    }

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun timeout(): Timeout = delegate.timeout()

    override fun request(): Request = delegate.request()

    override fun clone(): Call<OperationResult<T>> = StorytellerResultCall(delegate.clone())
}
