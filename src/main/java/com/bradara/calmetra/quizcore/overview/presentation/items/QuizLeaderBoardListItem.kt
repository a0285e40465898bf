/*
 * Renders a leaderboard card with a translated title, a horizontally scrolling row of ranking
 * items and a "view all" link. The composable picks the card colour, then hands the list and the
 * per-item callback to addRankingItems, which sizes each item from the screen width. The view-all
 * link runs its callback through invokeIfOnline, so taps made while NetworkStatusTracker reports
 * no internet are dropped.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items

import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.RankingModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * openSpecificRanking is passed unchanged to every QuizLeaderBoardItem; onViewAllClick defaults to
 * a no-op, so callers may omit it.
 */
@Composable
internal fun QuizLeaderBoardListItem(
    modifier: Modifier = Modifier,
    leaderBoardRankingModel: List<LeaderBoardTopRankingModel>,
    onViewAllClick: () -> Unit = {
    },
    openSpecificRanking: (String, String) -> Unit,
) {
    // Uses a fixed colour when CoreModule.isUWCLGame() is true and otherwise the theme's
    // elevation01 colour.
    val cardColor =
        when {
            CoreModule.isUWCLGame() -> Color(0xFF0C2159)
            else -> Theme.colors.elevation.elevation01
        }
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        backgroundColor = cardColor,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp)) {
            Text(
                text = "leaderboards".getTranslation("Leaderboards"),
                modifier =
                Modifier
                    .padding(start = 16.dp, bottom = 16.dp),
                fontWeight = FontWeight.Bold,
                style =
                Theme.typography.LM.copy(
                    color = Theme.colors.neutral.text04,
                    fontSize = 20.sp,
                ),
            )

            // Although named stateVertical, this state drives the horizontal LazyRow. Remembering
            // it keeps the scroll position across recompositions.
            val stateVertical = rememberLazyListState()
            // Resources are read here because addRankingItems is not composable and cannot read
            // LocalContext itself.
            val rv = LocalContext.current.resources
            LazyRow(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                state = stateVertical,
                contentPadding = PaddingValues(horizontal = 10.dp),
            ) {
                // The row's own LazyListScope is passed explicitly so the helper can add items to
                // it.
                addRankingItems(rv, leaderBoardRankingModel, openSpecificRanking, this)
            }
            // Clicks on this link go through invokeIfOnline, so nothing happens while offline.
            Text(
                text =
                "view_all_leaderboards".getTranslation("View all leaderboards"),
                modifier =
                Modifier
                    .padding(start = 16.dp)
                    .clickable { invokeIfOnline(onViewAllClick) },
                color = Theme.colors.base.interaction,
                style = Theme.typography.SM,
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

private fun addRankingItems(
    rv: Resources,
    list: List<LeaderBoardTopRankingModel>,
    openSpecificRanking: (String, String) -> Unit,
    lazyListScope: LazyListScope,
) {
    val displayMetrics = rv.displayMetrics
    // Converts pixels to dp. For example, 1080 px at density 3.0 gives 360 dp.
    val screenWidth = displayMetrics.widthPixels / displayMetrics.density
    // Item width in dp is the screen width less a margin that depends on the item count
    val padding = if (list.size > 1) 78 else 50
    // With two or more items, each one is screenWidth minus 78 dp wide (282 dp on a 360 dp
    // screen), so part of the next item shows. A single item is screenWidth minus 50 dp wide (310
    // dp).
    lazyListScope.items(list) { model ->
        QuizLeaderBoardItem(
            model,
            modifier = Modifier
                .width((screenWidth - padding).dp)
                .padding(start = 6.dp),
            openSpecificRanking = openSpecificRanking,
        )
    }
}

/**
 * Guards user actions that need the network.
 */
private fun invokeIfOnline(
    action: () -> Unit,
) {
    // Reads the flag once, at the moment of the click. The action is not queued or retried if the
    // connection comes back later.
    if (NetworkStatusTracker.isInternetAvailable.value) {
        action.invoke()
    }
}

@Preview
@Composable
fun PreviewQuizLeaderBoardListItem() {
    // The preview shows one leaderboard holding one ranking and uses a no-op ranking callback.
    QuizLeaderBoardListItem(
        leaderBoardRankingModel =
        listOf(
            LeaderBoardTopRankingModel(
                "",
                "Daily Prize",
                listOf(
                    RankingModel(
                        "",
                        "",
                        9363,
                        "Jordan Example",
                        9025,
                        "1828",
                        9253,
                        false,
                        "74",
                        90,
                    ),
                ),
                "",
                "",
            ),
        ),
        openSpecificRanking = { _, _ -> },
    )
}
