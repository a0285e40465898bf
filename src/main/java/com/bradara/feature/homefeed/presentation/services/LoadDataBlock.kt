package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import java.io.IOException
import kotlinx.coroutines.withContext

/**
 * Loads the home feed and publishes the outcome on the shared card flow: a
 * failure result when the feed cannot be loaded, otherwise the cards built
 * from the feed with the extra UI cards added.
 */
internal class LoadDataBlock(
    private val owner: HomeFeedCardsUiService,
    private val forceRefresh: Boolean,
    private val includeExtras: Boolean,
) {
    /**
     * The spectator service is reset before loading, so it is cleared even on failure; tryEmit
     * never suspends, and the failure path returns null rather than cards.
     */
    suspend fun run(): List<HomeFeedCardUiModel>? { val flow = owner.sharedFlow; owner.eventCompanionSpectatorCardService.removeCard(); val raw = owner.homeFeedRepository.loadHomeFeed(forceRefresh); if (raw.isFailure) { flow.tryEmit(Result.failure(IOException("Error loading home feed"))); return null }; val context = owner.application; val cards = withContext(owner.ioDispatcher, LoadExtraUiCardsBlock(raw.getOrThrow(), owner, includeExtras, context)); flow.tryEmit(Result.success(cards)); return cards }
}
