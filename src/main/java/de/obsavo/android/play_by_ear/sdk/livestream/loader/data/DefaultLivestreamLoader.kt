/*
 * Fetches the livestream list from the backend over the main socket client and passes it to the
 * container in a single setAll call. load logs either outcome and turns the request Result into a
 * Boolean for the caller.
 */
package de.obsavo.android.play_by_ear.sdk.livestream.loader.data

import de.obsavo.android.play_by_ear.sdk.client.main.data.MainSocketIOClient
import de.obsavo.android.play_by_ear.sdk.livestream.container.data.DefaultLivestreamContainer
import de.obsavo.android.play_by_ear.sdk.livestream.loader.domain.PlayByEarLivestreamLoader
import de.obsavo.android.play_by_ear.sdk.logger.PlayByEarLog

internal class DefaultLivestreamLoader(
    private val client: MainSocketIOClient,
    private val livestreamContainer: DefaultLivestreamContainer
) : PlayByEarLivestreamLoader {

    override suspend fun load(): Boolean {
        PlayByEarLog.debug(
            tag = TAG,
            message = "Reloading livestreams from backend via GetLivestreamRequest."
        )
        // The request object only carries its endpoint path, and the response is decoded with the
        // GetLivestreamResponse serializer.
        return client.sendRequest(GetLivestreamRequest(), GetLivestreamResponse.serializer(), 5000L)
            .onFailure {
                PlayByEarLog.error(
                    tag = TAG,
                    message = "Failed GetLivestreamResponse received.",
                    throwable = it
                )
            }
            .onSuccess {
                PlayByEarLog.debug(
                    tag = TAG,
                    message = "Successful GetLivestreamResponse received: $it"
                )
                // The container is written only here on success, so after a failure this code
                // leaves its contents unchanged.
                livestreamContainer.setAll(it.livestreams)
            }
            .isSuccess
    }

    private companion object {
        const val TAG = "PlayByEarLivestreamLoader"
    }
}
