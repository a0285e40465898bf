package com.bradara.android.core.history.provider

import android.content.Context
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser

/**
 * The editorial content of the history hub and its season hubs, as HistoryService loads it.
 */
interface HistoryContentProvider {

    suspend fun loadBestMemoriesVideos(context: Context, bestMemoriesSequenceNumber: Int): Pair<String, List<FeedItemTeaser>>?

    suspend fun loadClassicGames(context: Context): Pair<String, List<FeedItemTeaser>>?

    suspend fun loadEditorsPick(): FeedItemTeaser?

    /** The section title and the ids of its matches. */
    suspend fun loadPopularMatches(): Pair<String, List<String>>?

    suspend fun loadSeasonHubHeaderInfo(seasonId: Int): PhotoGalleryTeaser?

    suspend fun loadVideosBySeasonsAndSubType(limit: Int, videoSubTypeId: String?): List<FeedItemTeaser>?
}
