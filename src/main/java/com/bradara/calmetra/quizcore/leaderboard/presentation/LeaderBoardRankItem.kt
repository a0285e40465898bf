/*
 * Renders one leaderboard row: the rank number, an avatar with a level badge, the display name,
 * and a horizontally scrollable pair of accuracy and points columns, followed by a divider. The
 * caller supplies the ScrollState, so every row or header given the same state scrolls its stats
 * columns together. When the model is flagged as the user's own rank, the row gets a shadow, a
 * custom background and a left-edge marker line, and the name goes through a translated "(You)"
 * template. Rank and points lengths are capped by values read from LocaleGameConfig, which must
 * hold a Config.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.ScrollState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import com.bradara.calmetra.quizcore.LocaleGameConfig
import com.bradara.calmetra.quizcore.core.business.domain.model.config.Config
import com.bradara.calmetra.quizcore.R
import com.bradara.calmetra.quizcore.custom
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.core.ui.utils.customcompose.MaxLengthText
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import unnamed.ImageWithText

/**
 * Used only as the default for model, so a call that omits model renders this fixed sample row.
 */
private val RankingModelTestData = UserInfoRankingV6Model(
    "1",
    "1",
    1,
    true,
    1,
    1,
    1,
    "",
    "John Doe",
    100,
    100
)

@Composable
fun LeaderBoardRankItem(
    model: UserInfoRankingV6Model = RankingModelTestData,
    scrollState: ScrollState
) {
    // Colors are read here, outside the drawBehind lambda, so the draw step uses an already
    // resolved value.
    val theme = Theme
    val dividerColor = theme.colors.neutral.ui02
    val selfRankLineColor = theme.colors.base.primary01

    // The self-rank decoration is chained through then() before fillMaxWidth, height and padding.
    // The shadow, background and marker therefore cover the full 65dp row, including the 16dp
    // horizontal padding, and the marker sits at the outer left edge.
    Box(
        Modifier
            .then(
                if (model.isSelfRank) {
                    // Modifier.shadow clips to its shape by default when the elevation is above
                    // zero. The 5dp line is centred on x = 0, so only the half inside the bounds,
                    // about 2.5dp, is visible.
                    Modifier
                        .shadow(
                            6.dp,
                            ambientColor = Color(0x1F000000),
                            spotColor = Color(0x1F000000)
                        )
                        .background(theme.colors.custom().fullLeaderboardSelfRankBg, RectangleShape)
                        .drawBehind {
                            // Vertical marker along the left edge
                            drawLine(
                                color = selfRankLineColor,
                                start = Offset(0f, 0f),
                                end = Offset(0f, size.height),
                                strokeWidth = 5.dp.toPx()
                            )
                        }

                } else {
                    // A bare Modifier makes then() a no-op, so other rows keep only the sizing and
                    // padding.
                    Modifier
                }
            )
            .fillMaxWidth()
            .height(65.dp)
            .padding(horizontal = 16.dp)
    ) {

        // Rank, avatar and name share a fixed 188dp group. The weighted Spacer then gives the
        // stats row whatever width remains.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {

            /**
             * Rank
             */
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.width(188.dp)) {
                // The cast fails at runtime if the current LocaleGameConfig value is not a Config.
                // The same cast is repeated for the points cap.
                MaxLengthText(
                    model.rank.toString(),
                    (LocaleGameConfig.current as Config).leaderboardMaxRankLength,
                    theme.typography.XSR.copy(
                        color = theme.colors.neutral.text01,
                        fontSize = 12.sp
                    )
                )

                /**
                 * Avatar with level badge
                 */
                Box(
                    modifier = Modifier
                        .padding(start = 15.dp, end = 10.dp)
                        .size(45.dp)
                ) {
                    // Coil loads the avatar asynchronously. The error painter is shown only if the
                    // load fails, and with no placeholder set, nothing is drawn while loading.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = model.avatar,
                            error = painterResource(R.drawable.gh_quiz_ic_gaming_avatar)
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                    // The 18dp badge is anchored to the bottom-end of the 45dp avatar box, so it
                    // overlaps the avatar's corner. The level number is centred on it at 8sp.
                    ImageWithText(
                        Modifier
                            .size(18.dp)
                            .align(Alignment.BottomEnd),
                        image = painterResource(R.drawable.gh_quiz_bg_level),
                        content = {
                            val levelTextStyle = theme.typography.SB.copy(
                                color = theme.colors.elevation.background,
                                fontSize = 8.sp
                            )
                            Text(
                                text = model.level.toString(),
                                fontSize = 8.sp,
                                style = levelTextStyle,
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    )
                }

                /**
                 * Name
                 */
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {

                    // For the user's own row, {userName} in the translated template is replaced
                    // with the full name. With the template "{userName} (You)" and the name "John
                    // Doe", the text is "John Doe (You)".
                    val rankName = if (model.isSelfRank) {
                        "leaderboard_self_rank_text".getTranslation("{userName} (You)")
                            .replace("{userName}", model.fullName)
                    } else {
                        model.fullName
                    }

                    // maxLines = 1 keeps long names on a single line inside the weighted column,
                    // so the fixed 65dp row height holds.
                    Text(
                        text = rankName,
                        maxLines = 1,
                        style = TextStyle(
                            color = theme.colors.neutral.text01,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600),
                            lineHeight = 21.sp
                        )
                    )
                }
            }

            /**
             * Accuracy and points
             */
            Spacer(modifier = Modifier.weight(1f))
            // Scrolling is driven by the shared scrollState, so all rows given the same state
            // shift their accuracy and points columns in step. Each column is a fixed 80dp with
            // centred text.
            Row(
                modifier = Modifier
                    .horizontalScroll(scrollState)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Accuracy is capped at three characters, so a value such as 100 fits exactly.
                MaxLengthText(
                    model.correctAccuracy.toString(),
                    3,
                    theme.typography.SM.copy(
                        color = theme.colors.neutral.text01,
                        fontSize = 14.sp
                    ),
                    Modifier.width(80.dp),
                    TextAlign.Center
                )
                // The points cap comes from the locale config rather than a constant, unlike
                // accuracy.
                MaxLengthText(
                    model.overallPoints.toString(),
                    (LocaleGameConfig.current as Config).leaderboardMaxPointLength,
                    theme.typography.SM.copy(
                        color = theme.colors.neutral.text01,
                        fontSize = 14.sp
                    ),
                    Modifier.width(80.dp),
                    TextAlign.Center
                )
            }
        }
    }

    // The Divider is emitted after the Box as a sibling in the caller's layout. Inside a Column,
    // for example, it appears directly below the row.
    Divider(
        color = dividerColor
    )
}

@Preview
@Composable
fun PreviewLeaderBoardRankItem() {
    TODO()
}
