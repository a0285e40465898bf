/*
 * Records per-item notification toggles for a channel and then sends the stored tag bundle to
 * Pushwoosh. updateChannelItem changes one entry in the channel's stored item map, saves it, and
 * calls updatePushChannelList. That call loads the tags on a background coroutine and sends them
 * through sendTagsWithRetry, which wraps the Pushwoosh callback in sendTagsSuspend. It then
 * switches to Main to either record the channel version or log the failure.
 */
package com.bradara.feature.core.push

import com.pushwoosh.Pushwoosh
import com.pushwoosh.exception.PushwooshException
import com.pushwoosh.function.Result
import com.pushwoosh.tags.TagsBundle
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

@Singleton
class PushChannelManager @Inject constructor(
    val pushPreferences: PushPreferences,
    val pushTagPreferences: PushTagPreferences,
    private val pushChannelVersionProvider: PushChannelVersionProvider,
) {

    fun updateChannelItem(
        itemId: String,
        channel: String,
        enabled: Boolean,
    ) {

        // toMutableMap gives an editable copy, so an existing itemId is overwritten, a new one is
        // added, and the other entries are kept.
        val countryCodeMap =
            pushPreferences.getChannelItems(channel).toMutableMap()

        countryCodeMap[itemId] = enabled

        // The map is stored as a JSON object of item id to flag, for example
        // {"de":true,"fr":false}.
        pushPreferences.saveChannelItems(
            channel,
            Json.encodeToString(countryCodeMap),
        )

        // Every single-item change triggers a resend of the whole tag bundle.
        updatePushChannelList()
    }

    fun updatePushChannelList() {
        // Each call creates a new scope that no caller owns or cancels, so several sends can run
        // at once.
        CoroutineScope(Dispatchers.Default).launch {
            val pushChannelsTagsBundle = pushTagPreferences.loadTagsBundle()
            val result = sendTagsWithRetry(pushChannelsTagsBundle)
            withContext(Dispatchers.Main) {
                when {
                    result.isSuccess -> {
                        // The version is written only on success, so a failed send leaves the
                        // stored version unchanged.
                        Timber.i("Send tags success")
                        // current push channel version
                        pushPreferences.setChannelVersion(1643669275)
                    }

                    else -> {
                        Timber.e(result.exception, "Send tags failed after all retries")
                    }
                }
            }
        }
    }

    /**
     * Makes up to maxRetries attempts with linear backoff: attempt n waits n × retryDelay. With
     * the defaults that is 2000, 4000, 6000 and 8000 ms, 20 s in total.
     */
    private suspend fun sendTagsWithRetry(
        bundle: TagsBundle,
        maxRetries: Int = 5,
        retryDelay: Long = 2000,
    ): Result<Void, PushwooshException> {

        var retryCount = 0
        var lastException: PushwooshException? = null

        while (retryCount < maxRetries) {

            val lastResult = sendTagsSuspend(bundle)
            if (lastResult.isSuccess) {
                return lastResult
            }

            // Keeping only the latest failure makes the returned result carry the exception of the
            // final attempt.
            lastException = lastResult.exception

            // no wait after the last attempt
            if (retryCount < maxRetries - 1) {
                val attempt = retryCount + 1
                val delayMillis = attempt * retryDelay

                Timber.e("Send tags failed on attempt $attempt, retrying in ${delayMillis}ms")

                delay(delayMillis)
            }

            retryCount++
        }

        Timber.e("Retry count exceeded! Send tags failed after ${maxRetries} attempts")

        // If maxRetries is zero or less, the loop never runs and lastException is still null here.
        return Result.fromException(lastException)
    }

    /**
     * Suspends until Pushwoosh invokes the callback, so send failures come back as a Result value
     * instead of being thrown.
     */
    private suspend fun sendTagsSuspend(bundle: TagsBundle): Result<Void, PushwooshException> =
        suspendCancellableCoroutine { continuation ->
            Pushwoosh.getInstance().sendTags(bundle) { result ->
                continuation.resume(result)
            }
        }

    companion object

}
