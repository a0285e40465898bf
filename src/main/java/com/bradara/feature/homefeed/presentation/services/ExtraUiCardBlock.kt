package com.bradara.feature.homefeed.presentation.services

import android.content.Context
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import kotlinx.coroutines.withContext

internal class ExtraUiCardBlock(
    private val context: Context,
    private val teaser: FeedItemTeaser,
    private val owner: HomeFeedCardsUiService,
    private val teasers: List<FeedItemTeaser>,
) {
    /**
     * Any failure, cancellation included, yields null, so one failing teaser drops only its own
     * card.
     */
    suspend fun run(): HomeFeedCardUiModel? = runCatching { withContext(owner.ioDispatcher, HandleCardTeaserBlock(context, teaser, owner, teasers)) }.getOrNull()
}
