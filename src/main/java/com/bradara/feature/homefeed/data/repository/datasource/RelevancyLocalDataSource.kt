/*
 * Loads the home feed from a bundled raw JSON resource and decodes it into feed teasers with
 * Moshi, on the injected IO dispatcher, returning the outcome as a Result.
 */
package com.bradara.feature.homefeed.data.repository.datasource

import android.app.Application
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.utils.FileHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.bradara.feature.homefeed.data.RelevancyAPI
import javax.inject.Inject

class RelevancyLocalDataSource @Inject constructor(
    private val application: Application,
    @RelevancyAPI private val moshi: Moshi,
    private val ioDispatcher: CoroutineDispatcher,
) {

    // Parses the home feed JSON stored in the raw resource [resId]; a missing file yields an empty list
    suspend fun loadHomeFeed(resId: Int): Result<List<FeedItemTeaser>> =
        withContext(ioDispatcher) {
            // Any exception from reading the resource or from Moshi parsing, such as malformed
            // JSON, is caught here and returned as a failed Result instead of being thrown.
            runCatching {
                val listType = Types.newParameterizedType(List::class.java, FeedItemTeaser::class.java)
                val jsonAdapter = moshi.adapter<List<FeedItemTeaser>>(listType)
                val homeFeedJsonResponse = FileHelper.readRawResourceAsString(resId, application)

                if (homeFeedJsonResponse != null) {
                    // The adapter returns null when the JSON is the literal null, and that case is
                    // mapped to an empty list, the same as a missing file.
                    jsonAdapter.fromJson(homeFeedJsonResponse) ?: emptyList<FeedItemTeaser>()
                } else {
                    emptyList<FeedItemTeaser>()
                }
            }
        }
}
