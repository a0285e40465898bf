package de.obsavo.android.play_by_ear.sdk.client.data

import de.obsavo.android.play_by_ear.sdk.communication.request.data.PolymorphicRequestSerializer
import de.obsavo.android.play_by_ear.sdk.communication.request.domain.Request
import de.obsavo.android.play_by_ear.sdk.communication.request.domain.RequestTimedOutException
import de.obsavo.android.play_by_ear.sdk.communication.response.data.ResponseDeserializerWithError
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog
import io.socket.client.AckWithTimeout
import io.socket.client.Socket
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import org.json.JSONObject

internal class SocketIORequestSender(
    private val socket: Socket,
    private val requestSerializer: PolymorphicRequestSerializer, //required to build the request
    private val responseDeserializer: ResponseDeserializerWithError, //required to parse the response
) {

    /**
     * Sends the request and awaits a response that will be deserialized as [R].
     * @param request The request that will be sent to the server.
     * @param responseSerializer The serializer that is used to decode the response data.
     * @param timeoutMillis The timeout in millis. After this time has passed, a failure is returned.
     * @return A [Result] with the deserialized response, or a failure if the request timed out or could not be serialized or deserialized.
     * @throws RequestTimedOutException If the response is empty.
     */
    suspend fun <R> sendRequest(
        request: Request,
        responseSerializer: KSerializer<R>,
        timeoutMillis: Long
    ): Result<R> = suspendCancellableCoroutine {

        //create the ack object that also handles the response
        val ack = object : AckWithTimeout(timeoutMillis) {

            // Every path resumes only while the continuation is active, because resuming a
            // cancelled or already resumed continuation is not allowed.
            override fun onSuccess(vararg args: Any?) {
                // An empty acknowledgement is thrown out of sendRequest as
                // RequestTimedOutException rather than returned as a failed Result.
                if (args.isEmpty()) {
                    PlayByEarLog.warning("RequestSender", "Response is empty.")
                    if (it.isActive) {
                        PlayByEarLog.debug("RequestSender", "Resuming continuation with error.")
                        it.resumeWithException(RequestTimedOutException(request))
                    }

                } else {
                    //if any response was received
                    val response = runCatching {
                        // The first argument must be a JSONObject. Any other type throws inside
                        // runCatching and ends up as a failed Result.
                        val responseText = (args[0] as JSONObject).toString()
                        PlayByEarLog.debug("RequestSender", "Received response $responseText")
                        responseDeserializer.deserialize(responseText, responseSerializer)
                    }
                    //process the result

                    //check if the result is a success and if so, resume with its value
                    response.onSuccess { success ->
                        //while the request was waiting for response the coroutine might be cancelled due to some reason
                        if (it.isActive) {
                            PlayByEarLog.debug(
                                "RequestSender", "Resuming continuation with valid response."
                            )
                            // The deserialized value is passed to resume unchanged, so the
                            // continuation receives whatever the deserializer returned.
                            @Suppress("UNCHECKED_CAST")
                            it.resume(success as Result<R>)
                        }
                    }

                    //check if the result is a failure and if so, resume with it as a failed result
                    response.onFailure { failure ->
                        PlayByEarLog.error(
                            "RequestSender", "Response could not be deserialized.", failure
                        )
                        if (it.isActive) {
                            PlayByEarLog.debug("RequestSender", "Resuming continuation with error.")
                            it.resume(Result.failure(failure))
                        }
                    }
                }
            }

            // A real timeout is returned as a failed Result, not thrown, unlike the empty-response
            // case.
            override fun onTimeout() {
                PlayByEarLog.warning("RequestSender", "Request timed out.")
                if (it.isActive) {
                    PlayByEarLog.debug("RequestSender", "Resuming continuation with error.")
                    it.resume(Result.failure(RequestTimedOutException(request)))
                }
            }
        }

        //status of request serialization
        val maybeRequest: Result<String> = try {
            // The contextual serializer registered for Request is preferred. Without one, the
            // polymorphic serializer encodes the concrete subtype.
            val json = requestSerializer.json
            Result.success(
                json.encodeToString(
                    json.serializersModule.getContextual(Request::class)
                        ?: PolymorphicSerializer(Request::class), request
                )
            )
        } catch (e: SerializationException) {
            PlayByEarLog.error("RequestSerializer", "Request could not be serialized.", e)
            Result.failure(e)
        } catch (e: IllegalArgumentException) {
            PlayByEarLog.error("RequestSerializer", "Request could not be serialized.", e)
            Result.failure(e)
        }

        //check if the request serialization was a success
        maybeRequest.onSuccess {
            PlayByEarLog.debug("RequestSender", "Sending request: $it to ${request.path}")
            // The encoded string is parsed back into a JSONObject before sending. The ack is
            // attached so that its timeout starts with this emit.
            socket.emit(request.path, JSONObject(it), ack)
        }

        //check if the request serialization was a failure
        maybeRequest.onFailure { exception ->
            if (it.isActive) {
                // A request that could not be serialized is never emitted and resumes at once with
                // the encoding error.
                PlayByEarLog.debug("RequestSender", "Resuming continuation with error.")
                it.resume(
                    Result.failure(exception)
                )
            }
        }

        //handle cancellation of this coroutine
        it.invokeOnCancellation { }

    }
}
