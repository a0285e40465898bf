/*
 * Shares the top scorer page through the system share sheet and logs a share event when the trophy
 * article can be found. The article id comes from the first trophy item in the view model's loaded
 * data.
 */
package com.bradara.ucl.ui.topscorer

import android.content.Context
import com.bradara.euro2016.R
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.topscorer.TopScorerTrophyItem
import com.bradara.feature.topscorer.TopScorerUiData

class TopScorerShareHandler(private val viewModel: TopScorerScreenViewModel) : Function2<Context, String, Unit> {
    override fun invoke(context: Context, url: String) {
        // This requires uiState to hold Success data when sharing starts. Only the first
        // TopScorerTrophyItem is used, and none gives null.
        val trophyInfo = (viewModel.uiState.value as UIState.Success<TopScorerUiData>)
            .data.items.filterIsInstance<TopScorerTrophyItem>().firstOrNull()

        // A missing trophy item, article model, data or id at any step leaves shareText null.
        val shareText = trophyInfo?.articleModel?.data?.id?.let { articleId ->
            viewModel.articleTrackingHelper.buildShareText(viewModel.competition, articleId)
        }

        // Tracking depends on the share text, but the share sheet below opens in every case.
        if (shareText != null) {
            GlobalTrackerHelper.Share.track(
                ShareTrackingDefinition(
                    context = "Share article - [PLACEHOLDER_SCREEN_NAME]".replace("[PLACEHOLDER_SCREEN_NAME]", shareText),
                    category = "content",
                ),
            )
        }

        // The intent shares the given url with the app chooser title, and its third argument is an
        // empty string.
        context.startActivity(
            ShareHelper.createShareIntent(
                url,
                context.getString(R.string.core_lib_share_app_chooser),
                "",
            ),
        )
    }
}
