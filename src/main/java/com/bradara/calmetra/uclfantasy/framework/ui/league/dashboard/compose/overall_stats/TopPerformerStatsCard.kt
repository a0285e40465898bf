/*
 * Renders a full-width, fixed-height tappable card that shows a top performer's name and a message
 * over a layered gradient background with decorative artwork. TopPerformerStatsCard wraps a
 * Material3 Card and hands the drawing to a ColumnScope extension. It routes taps through
 * onTopPerformerCardClick, which passes the model's playerGuid to the caller's callback. The card
 * is disabled whenever playerGuid is null. A preview renders it with sample data.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.helper.compose.getTranslation
import com.bradara.calmetra.uclfantasy.framework.ui.common.compose.GRADIENT_LID_TOP
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel
import com.bradara.calmetra.ui.shared.theme.ucl.theme

/**
 * Sample model fed to the preview below, so the card can be rendered without real league data.
 */
val TopPerformerStatsCardDummyData =
    OverallStatsCardUiModel.TopPerformerStatsCardUiModel(
        playerName = "Emmanuel",
        bottomMessage = "3 x highest MD score",
        playerGuid = ""
    )
val CARD_14DP_ROUNDED_SHAPE = RoundedCornerShape(14.dp)


/**
 * Renders the card with the default no-op onClick, so tapping it in the preview has no effect.
 */
@Composable
@Preview
fun RoundedBoxWithImagePreview() {
    TopPerformerStatsCard(uiModel = TopPerformerStatsCardDummyData)
}

/**
 * Stays 154dp tall however long the name or message is, so the contents below must fit that
 * height; onClick receives the player's guid.
 */
@Composable
fun TopPerformerStatsCard(
    uiModel: OverallStatsCardUiModel.TopPerformerStatsCardUiModel,
    onClick: (String) -> Unit = {}
) {
    // A model with a null playerGuid makes the card disabled, so it ignores taps; the click helper
    // also checks for null before invoking the callback.
    Card(
        onClick = { onTopPerformerCardClick(uiModel, onClick) },
        modifier = Modifier
            .fillMaxWidth()
            .height(154.dp),
        enabled = uiModel.playerGuid != null,
        shape = theme.shapes.l
    ) {
        drawTopPerformerCardContent(uiModel)
    }
}

/**
 * Invokes the callback with playerGuid only when it is non-null; with a null guid nothing is
 * called.
 */
private fun onTopPerformerCardClick(uiModel: OverallStatsCardUiModel.TopPerformerStatsCardUiModel, function: (String) -> Unit) {
    uiModel.playerGuid?.let(function)
}

/**
 * Declared on ColumnScope because it is called from inside Card's content lambda, which provides
 * that receiver.
 */
@Composable
private fun ColumnScope.drawTopPerformerCardContent(uiModel: OverallStatsCardUiModel.TopPerformerStatsCardUiModel) {

    // The outer gradient only shows through as a 1dp strip above the inner box
    Box(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(GRADIENT_LID_TOP)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Fills the rest of the card below the strip, painting a vertical gradient clipped to the
        // same theme shape the Card uses.
        Box(
            modifier = Modifier
                .padding(top = 1.dp)
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFF00057B),
                            Color(0xFF0929C9)
                        )
                    ),
                    shape = theme.shapes.l
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Purely decorative, so contentDescription is null and accessibility services skip it;
            // matchParentSize with 46dp top padding keeps the artwork below the header text,
            // anchored at the bottom-end and scaled to fit.
            Image(
                painter = painterResource(id = R.drawable.uclfantasy_bg_top_manager_person),
                contentDescription = null,
                modifier = Modifier.padding(top = 46.dp).fillMaxWidth().matchParentSize(),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.Fit
            )
            Column(
                modifier = Modifier
                    .padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.uclfantasy_ic_crown),
                        contentDescription = "Crown",
                        modifier = Modifier.size(12.dp),
                        alignment = Alignment.TopCenter,
                        contentScale = ContentScale.Fit,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // The label comes from getTranslation, which is given a key and a default
                    // English string.
                    Text(
                        text = getTranslation("most_high_scorer", "Most high scores"),
                        style = theme.typography.XSR.copy(
                            color = theme.colors.neutral.text02
                        ),
                    )
                }
                // Limited to 55% of the width and at most two lines, with an ellipsis beyond that.
                // The explicit 24sp takes precedence over the font size in the MB style.
                Text(
                    text = uiModel.playerName,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .fillMaxWidth(0.55f),
                    fontSize = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = theme.typography.MB.copy(
                        color = theme.colors.neutral.text01
                    )
                )
            }

            // Uses BoxScope.align to pin the text to the inner box's bottom-start, 20dp above the
            // edge, independent of the header column's flow.
            Text(
                text = uiModel.bottomMessage,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 20.dp),
                style = theme.typography.XSR.copy(
                    color = theme.colors.neutral.text02
                )
            )
        }
    }
}
