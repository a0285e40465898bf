/*
 * Maps a draw API model to the data shown on a draw card: a localized title, the card state, a
 * live-now flag and at most one action button. The action is picked by priority. Watch-live comes
 * first, when the draw is live and a video stream is available. View-updates comes next, when
 * commentary is live. For finished draws the label depends on the first round's mode. Otherwise
 * there is no action.
 */
package com.bradara.feature.draw

import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Round.RoundDetails
import com.bradara.feature.draw.api.models.DrawAPIModel.Status
import com.bradara.feature.draw.ui.DrawCardData
import com.bradara.feature.draw.ui.DrawCardData.Action
import com.bradara.feature.draw.ui.DrawUIState

object DrawCardMapper {
    fun toCardData(drawAPIModel: DrawAPIModel): DrawCardData {
        val name = Validator.buildValidEnumMap(drawAPIModel.translations.title, Language::class.java)
        // A missing translation for the current language yields an empty title, not null.
        val name2 = LanguageHelper.getLocalized(name) ?: ""
        val status = drawAPIModel.status.eventStatus
        // The when covers all three statuses as an expression, so a new status value needs a
        // branch here before the code compiles.
        val state = when (status) {
            Status.StatusEnum.UPCOMING -> DrawUIState.UPCOMING
            Status.StatusEnum.LIVE -> DrawUIState.LIVE
            Status.StatusEnum.FINISHED -> DrawUIState.FINISHED
        }

        val statusCanWatchLive = drawAPIModel.status.videoStreamAvailable
        val secondaryStatus = drawAPIModel.status.commentaryStatus == Status.StatusEnum.LIVE
        val statusFinished = status == Status.StatusEnum.FINISHED
        val statusLive = status == Status.StatusEnum.LIVE
        // Only the first round is read; with no rounds or no details, mode is null and a finished
        // card shows the fixtures label.
        val mode = drawAPIModel.rounds?.firstOrNull()?.details?.mode

        // Branch order sets the priority. A live draw without video but with live commentary gets
        // view-updates, and so does a finished draw whose commentary is still live.
        val action: Action? = if (statusCanWatchLive && statusLive) {
            Action(
                text = ComposeStringBuilder(R.string.core_lib_draw_view_watch_live_draw),
                iconResId = R.drawable.av_play_circle_negative,
            )
        } else if (secondaryStatus) {
            Action(
                text = ComposeStringBuilder(R.string.draw_card_button_view_updates),
                iconResId = R.drawable.support_commentary,
            )
        } else if (statusFinished) {
            val stringRes = when (mode) {
                RoundDetails.Mode.KNOCK_OUT -> R.string.core_lib_draw_view_results
                RoundDetails.Mode.GROUP -> R.string.core_lib_draw_view_groups
                else -> R.string.core_lib_draw_view_fixtures
            }
            // Finished-draw actions carry no icon.
            Action(
                text = ComposeStringBuilder(stringRes),
                null,
            )
        } else {
            null
        }

        return DrawCardData(
            id = drawAPIModel.id,
            title = ComposeStringBuilder(name2),
            action = action,
            state = state,
            date = drawAPIModel.date,
            showLiveNowIndicator = statusLive,
        )
    }
}
