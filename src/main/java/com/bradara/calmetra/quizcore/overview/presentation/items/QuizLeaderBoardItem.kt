/*
 * Draws a leaderboard card in Jetpack Compose: a title, a divider, then one row per ranking entry
 * showing rank, avatar with a level badge, name and points. QuizLeaderBoardItem walks the model's
 * userRankingList and hands each entry to QuizLeaderBoardRankItem, along with a closure that
 * forwards the card's quiztypeid and quizId to openSpecificRanking. The card and each row call
 * that callback only if NetworkStatusTracker reports internet available at the moment of the tap.
 * Rows take their rank and point length limits from LocaleGameConfig.current cast to Config. A
 * preview composes the card with one sample entry.
 */
package com.bradara.calmetra.quizcore.overview.presentation.items

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.MaxLengthText
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardTopRankingModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.RankingModel
import com.bradara.calmetra.quizcore.LocaleGameConfig
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

import unnamed.ImageWithText

/**
 * The callback defaults to a no-op, so the card can be composed without navigation. Whether the
 * user taps the title area or a row, the same quiztypeid and quizId (the latter as a string) reach
 * openSpecificRanking.
 */
@Composable
fun QuizLeaderBoardItem(
    leaderBoardRankingModel: LeaderBoardTopRankingModel,
    modifier: Modifier = Modifier,
    openSpecificRanking: (id: String, quizId: String) -> Unit = { _: String, _: String -> }
) {
    Box(modifier = modifier) {
        // The background is a fixed ARGB colour when CoreModule.isUWCLGame() is true, otherwise
        // the theme's elevation02 colour. The 8dp end padding keeps the card off the right edge of
        // its Box.
        Card(
            backgroundColor = if (CoreModule.isUWCLGame()) Color(0xFF142C6A) else Theme.colors.elevation.elevation02,
            modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
            shape = RoundedCornerShape(14.dp)
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The network flag is read when the tap happens, not during composition,
                        // so a tap while offline does nothing and no state is kept.
                        if (NetworkStatusTracker.isInternetAvailable.value)
                            openSpecificRanking(leaderBoardRankingModel.quiztypeid, leaderBoardRankingModel.quizId.toString())
                    }.padding(bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = leaderBoardRankingModel.leaderboardtitle,
                    modifier = Modifier.padding(16.dp),
                    style = Theme.typography.MM.copy(color = Theme.colors.neutral.text01)
                )
                // This full-width divider sits under the title; the per-row dividers inside
                // QuizLeaderBoardRankItem are inset by 8dp instead.
                Divider(thickness = 1.dp, color = Theme.colors.neutral.ui01)
                // isLastItem is true only for index size - 1. For three entries that is index 2,
                // so dividers are drawn after rows 0 and 1 only. An empty list leaves just the
                // title and its divider.
                leaderBoardRankingModel.userRankingList.forEachIndexed { index, rankingModel ->
                    QuizLeaderBoardRankItem(
                        isLastItem = index == leaderBoardRankingModel.userRankingList.size - 1,
                        rankingModel = rankingModel,
                        openSpecificRanking = {
                            openSpecificRanking(
                                leaderBoardRankingModel.quiztypeid,
                                leaderBoardRankingModel.quizId.toString()
                            )
                        }
                    )
                }
            }
        }
    }
}


/**
 * Draws one 60dp-high row. When isSelfRank is set, the row is highlighted with a shadow, a custom
 * background and a left accent line.
 */
@Composable
fun QuizLeaderBoardRankItem(
    isLastItem: Boolean = false,
    rankingModel: RankingModel,
    openSpecificRanking: () -> Unit
) {
    // The row applies the same online check as the card, so the network guard holds whichever
    // clickable receives the tap.
    Column(
        modifier = Modifier.clickable {
            if (NetworkStatusTracker.isInternetAvailable.value)
                openSpecificRanking()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The primary colour is read during composition and captured here, because the drawBehind
        // lambda runs later at draw time and uses this stored value.
        val color = Theme.colors.base.primary01
        // The self-rank modifiers sit after height(60.dp) but before fillMaxWidth and the
        // horizontal padding. That way the shadow, background and accent line cover the full row
        // width, including the 8dp padding. Rows for other players get a plain Modifier and no
        // highlight.
        Row(
            modifier = Modifier.height(60.dp).then(
                if (rankingModel.isSelfRank)
                    Modifier.shadow(
                        6.dp,
                        ambientColor = Color(0x1F000000),
                        spotColor = Color(0x1F000000)
                    )
                        .background(
                            color = Theme.colors.custom().homeCardLeaderboardSelfRankBg,
                            RectangleShape
                        ).drawBehind {
                            // Vertical accent line along the left edge
                            drawLine(
                                color = color,
                                start = Offset(0f, 0f),
                                end = Offset(0f, size.height),
                                strokeWidth = 5.dp.toPx()
                            )
                        }
                else Modifier
            ).fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // LocaleGameConfig.current must be a Config here, or the cast throws.
            MaxLengthText(text = rankingModel.rank.toString(),
                maxLength = (LocaleGameConfig.current as Config).leaderboardMaxRankLength,
                style = TextStyle(
                    color = Theme.colors.neutral.text02.copy(alpha = 0.7f),
                    fontSize = 14.sp
                ),
                modifier = Modifier.padding(start = 8.dp, end = 6.dp)
            )

            // A 45dp square holds the avatar. The level badge is stacked on top of it, anchored to
            // the bottom-end corner.
            Box(modifier = Modifier
                .padding(end = 10.dp)
                .size(45.dp)) {
                // avatarId is passed to Coil as the image model. If loading fails, the bundled
                // gaming-avatar drawable is shown. The image has a null content description.
                Image(
                    painter = rememberAsyncImagePainter(
                        rankingModel.avatarId,
                        error = painterResource(id = R.drawable.gh_quiz_ic_gaming_avatar)
                    ), contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                // An 18dp level badge: the level text is drawn centred over the badge background
                // drawable at 8sp.
                ImageWithText(
                    modifier = Modifier
                        .size(18.dp).align(Alignment.BottomEnd),
                    image = painterResource(R.drawable.gh_quiz_bg_level)
                ) {
                    Text(
                        text = rankingModel.level.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        fontSize = 8.sp,
                        style = Theme.typography.SB.copy(
                            color = Theme.colors.elevation.elevation01,
                            fontSize = 8.sp
                        )
                    )
                }
            }
            // weight(1f, true) gives the name whatever width is left after the rank, avatar,
            // spacer and points. A single line with ellipsis keeps a long name from pushing the
            // points out of the row.
            Text(
                text = rankingModel.name,
                modifier = Modifier.fillMaxWidth().weight(1f,true),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Theme.typography.MM.copy(color = Theme.colors.neutral.text01)
            )
            // A fixed 4dp gap between the name and the points, so an ellipsized name never touches
            // the score.
            Spacer(Modifier.width(4.dp))
            // User Point

            MaxLengthText(text = rankingModel.totalPoint.toString(),
                maxLength = (LocaleGameConfig.current as Config).leaderboardMaxPointLength,
                style = Theme.typography.LM.copy(color = Theme.colors.neutral.text01,
                    fontSize = 20.sp,
                ),
                modifier = Modifier.padding(end = 8.dp)
            )

        }
        // No divider after the last row, so the card ends with only its 8dp bottom padding under
        // the final entry.
        if (!isLastItem) {
            Divider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                thickness = 1.dp,
                color = Theme.colors.neutral.ui01
            )
        }
    }
}


/**
 * The preview has a single entry with isSelfRank false. It therefore shows the plain row style,
 * and because that entry is also the last item, no row divider is drawn.
 */
@Preview
@Composable
fun PreviewQuizLeaderBoardItem() {

    // Empty quiztypeid and leaderboardType are enough for a preview, because the click callback
    // defaults to a no-op.
    QuizLeaderBoardItem(LeaderBoardTopRankingModel(
        leaderboardtitle = "Daily Prize", userRankingList = listOf(
            RankingModel(
                rank = 9363,
                name = "Sample Player",
                playerId = 1828,
                playedGame = 9025,
                avatarId = "1828",
                totalPoint = "9253",
                isSelfRank = false,
                level = "74",
                correctPercentage = 90,
            )
        ), quiztypeid = "", leaderboardType = ""
    ))
}
