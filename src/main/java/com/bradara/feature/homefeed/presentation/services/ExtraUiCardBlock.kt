package com.bradara.feature.homefeed.presentation.services

import android.content.Context
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

internal class ExtraUiCardBlock(
    private val context: Context,
    private val teaser: FeedItemTeaser,
    private val owner: HomeFeedCardsUiService,
    private val teasers: List<FeedItemTeaser>,
) {
    /**
     * Any failure other than cancellation yields null, so one failing teaser drops only its own
     * card.
     */
    suspend fun run(): HomeFeedCardUiModel? = runCatching { withContext(owner.ioDispatcher, HandleCardTeaserBlock(context, teaser, owner, teasers)) }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}
