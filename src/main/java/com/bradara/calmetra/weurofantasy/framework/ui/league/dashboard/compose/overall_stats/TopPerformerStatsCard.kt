/*
 * Draws a fixed-height clickable card for a top-scoring player, showing a crown caption, the
 * player's name, a bottom message and a background picture. TopPerformerStatsCard reads only the
 * three fields of its model. playerGuid decides whether the card is enabled and is also the value
 * passed to onPlayerClick. The preview renders the card with the sample model below.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.dashboard.compose.overall_stats

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.weurofantasy.framework.ui.CollectionStringUtils
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel

/**
 * Sample model used only by the preview. Its playerGuid is non-null, so the preview card is
 * enabled.
 */
val TopPerformerStatsCardDummyData = OverallStatsCardUiModel.TopPerformerStatsCardUiModel(
    playerName = "Emmanuel",
    bottomMessage = "3 x highest MD score",
    playerGuid = ""
)

// The Int overload sets the corner size as a percentage
val CARD_14DP_ROUNDED_SHAPE = RoundedCornerShape(14)

/**
 * Design-time preview. onPlayerClick keeps its empty default, so tapping here does nothing.
 */
@Composable
@Preview
fun RoundedBoxWithImagePreview() {
    TopPerformerStatsCard(uiModel = TopPerformerStatsCardDummyData)
}

/**
 * Renders the card for one player. The height is fixed at 154dp, so the contents are placed inside
 * that box rather than growing it. When playerGuid is null the card is disabled and the callback
 * is never invoked.
 */
@Composable
fun TopPerformerStatsCard(
    uiModel: OverallStatsCardUiModel.TopPerformerStatsCardUiModel,
    onPlayerClick: (String) -> Unit = {}
) {
    // The null check in onClick repeats the enabled rule, which lets the callback receive a
    // non-null String.
    Card(
        onClick = {
            uiModel.playerGuid?.let {
                onPlayerClick(it)
            }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(154.dp)

        ,
        enabled = uiModel.playerGuid != null,
        shape = theme.shapes.l
    ) {
        Box {
            // Fills the card and paints the background with the same shape the card uses, so the
            // painted corners follow the card's outline.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = theme.colors.base.primary01,
                        shape = theme.shapes.l
                    ),

            ) {
                // matchParentSize sizes the picture to the box without letting it enlarge the box.
                // BottomEnd alignment anchors it to the lower right, and because it is drawn
                // first, the texts after it paint over it.
                Image(
                    painter = painterResource(R.drawable.weurofantasy_bg_top_manager_person),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().matchParentSize(),
                    alignment = Alignment.BottomEnd,
                )
                // Top-left stack holding the caption row and then the name, 16dp from the top,
                // with each child adding its own 16dp start inset.
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.padding(start = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // A 12dp crown icon, scaled to fit and kept 4dp from the caption by the
                        // spacer.
                        Image(
                            painter = painterResource(R.drawable.weurofantasy_ic_crown),
                            contentDescription = "Crown",
                            modifier = Modifier.size(12.dp),
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.Fit
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = getTranslation("most_high_scorer", "Most high scores"),
                            style = theme.typography.XSR.copy(
                                color = ColorTokens.captionTextColor()
                            )
                        )
                    }
                    // fillMaxWidth(0.55f) comes after the start padding, so the name takes 55
                    // percent of the width left after the 16dp inset. With maxLines 2 and an
                    // ellipsis, long names are cut off and stay in the left part of the card. The
                    // explicit 24sp size takes precedence over the size in the headline style.
                    Text(
                        text = uiModel.playerName,
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .fillMaxWidth(0.55f),
                        fontSize = 24.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = CollectionStringUtils.headlineTextStyle().copy(
                            color = ColorTokens.headlineTextColor()
                        )
                    )
                }
                // Aligned by the Box to its bottom-left corner, 16dp in and 20dp up. It sits apart
                // from the column above, so its position does not shift with the name's line
                // count.
                Text(
                    text = uiModel.bottomMessage,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 16.dp, bottom = 20.dp),
                    style = theme.typography.XSR.copy(
                        color = ColorTokens.captionTextColor()
                    )
                )
            }
        }
    }
}
