/*
 * Either shares an article card or plays a video stream card. The choice is a case index set by
 * which public constructor is called, and the two differ only in the order of their arguments. The
 * card must be the subtype that case expects, or the cast throws `ClassCastException`.
 */
package com.bradara.feature.homefeed.presentation

import android.content.Context
import android.text.TextUtils
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.homefeed.ui.models.HFArticleCardUiModel
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel

/** Share action of article cards and play action of video stream cards; [caseIndex] selects which. */
class HomeFeedShareVideoHandler private constructor(
    private val caseIndex: Int,
    private val viewModel: HomeFeedV2ViewModel,
    private val context: Context,
    private val card: HomeFeedCardUiModel,
) : () -> Unit {

    /**
     * The order (viewModel, context, card) selects case 0, the article share.
     */
    constructor(viewModel: HomeFeedV2ViewModel, context: Context, card: HomeFeedCardUiModel) :
        this(0, viewModel, context, card)

    /**
     * The order (viewModel, card, context) selects case 1, the video. Swapping the last two
     * arguments at a call site switches the action.
     */
    constructor(viewModel: HomeFeedV2ViewModel, card: HomeFeedCardUiModel, context: Context) :
        this(1, viewModel, context, card)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val articleCardModel = card as HFArticleCardUiModel
                val competition = articleCardModel.relevancyCompetition
                val articleCard = articleCardModel.articleCardUiModel
                // The share needs the article model, the card's relevancy competition and the
                // context.
                viewModel.onArticleCardShareClicked(
                    articleCardUiModel = articleCard,
                    competition = competition,
                    context = context,
                )
            }
            else -> {
                val videoCard = card as VideoStreamCardUiModel
                // The click is recorded even when the stream URL turns out to be empty and nothing
                // plays.
                CardClickTracker.trackCardClick(
                    CardTrackingModel.Builder(
                        type = "Opening ceremony",
                        subType = "sponsored card",
                        competitionId = videoCard.relevancyCompetition.competitionId,
                    ).apply {
                        label = null
                    }.build()
                )
                // `TextUtils.isEmpty` is true for both null and "", so no player opens without a
                // stream URL.
                if (!TextUtils.isEmpty(videoCard.streamUrl)) {
                    // The title is resolved with the context, the card id becomes the stream id,
                    // and `streamUrl` is passed as the m3u8 source.
                    viewModel.videosOpener.playVideo(
                        VideoParams(
                            width = videoCard.width,
                            height = videoCard.height,
                            title = videoCard.title.resolve(context),
                            videoStreamId = videoCard.id,
                            m3u8 = videoCard.streamUrl,
                        )
                    )
                }
            }
        }
    }
}
