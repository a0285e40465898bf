/*
 * Draws a penalty shootout strip: the home team's kicks in a five-column grid on the left, an
 * optional score label in the middle, and the away team's kicks in a matching grid on the right.
 * Each kick is a 20dp numbered circle. Its fill and border come from the two PenaltyShoot
 * extension functions, which map the kick's result to a color resource id that colorResource then
 * resolves. The composable holds no state and draws only what the given LivePenalties contains. A
 * preview feeds it two lists of eight scored kicks so the wrapping onto a second row can be seen.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyResult
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.PenaltyShoot
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.LivePenalties
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/**
 * Both grids take weight 1f, so they split equally whatever width is left after the 32dp of
 * horizontal padding, the two 8dp spacers and the fixed 54dp middle slot.
 */
@Composable
fun Penalties(
    livePenalties: LivePenalties,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Five fixed columns mean kicks wrap after every fifth item: with eight kicks, the first
        // row shows 1 to 5 and the second row shows 6 to 8, packed to the left. An empty list
        // still reserves the grid's weighted width, so the middle slot stays in place.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The label is the kick's position in the list plus one, not any field of
            // PenaltyShoot, so the numbering depends entirely on the order of homeTeam.
            itemsIndexed(livePenalties.homeTeam) { index, item ->
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .size(20.dp)
                        .background(
                            colorResource(item.getBackgroundColor()),
                            shape = CircleShape
                        )
                        .border(
                            width = 1.dp,
                            color = colorResource(item.getBorderColor()),
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Turning off font padding stops Android from adding extra space above and
                    // below the glyphs, which keeps a small digit visually centred inside the 20dp
                    // circle.
                    Text(
                        text = "${index + 1}",
                        color = Theme.colors.neutral.text01,
                        textAlign = TextAlign.Center,
                        style = Theme.typography.XSM.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }
        }

        Spacer(modifier = Modifier.width(8.dp))

        // When the flag is set, the label shows the home score first, as in "4 - 3"; both numbers
        // are taken straight from LivePenalties.
        if (livePenalties.showPenaltyScore) {
            Text(
                text = "${livePenalties.hTeamPenaltyScore} - ${livePenalties.aTeamPenaltyScore}",
                modifier = Modifier
                    .padding(top = 4.dp)
                    .width(54.dp)
                    .background(
                        color = Theme.colors.support.support05,
                        shape = RoundedCornerShape(size = 3.dp)
                    )
                    .padding(vertical = 2.dp),
                color = Theme.colors.neutral.text05,
                textAlign = TextAlign.Center,
                style = Theme.typography.SM
            )
        }else{
            // This empty box has the same 54dp width as the score label, so hiding the score does
            // not widen the grids or shift the kick circles sideways.
            Box(modifier = Modifier.width(54.dp))
        }

        Spacer(modifier = Modifier.width(8.dp))

        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // This grid mirrors the home grid exactly, so any change to the size, spacing or
            // colors there should be made here too, or the two sides will no longer line up.
            itemsIndexed(livePenalties.awayTeam) { index, item ->
                Box(
                    modifier = Modifier
                        .wrapContentSize()
                        .size(20.dp)
                        .background(
                            colorResource(item.getBackgroundColor()),
                            shape = CircleShape
                        )
                        .border(
                            width = 1.dp,
                            color = colorResource(item.getBorderColor()),
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "${index + 1}",
                        color = Theme.colors.neutral.text01,
                        textAlign = TextAlign.Center,
                        style = Theme.typography.XSM.copy(
                            platformStyle = PlatformTextStyle(includeFontPadding = false)
                        )
                    )
                }
            }
        }
    }
}

/**
 * The function returns a color resource id, not a color. GOAL and MISS each get their own support
 * color, and every other result gets a transparent fill, so only the border shows.
 */
fun PenaltyShoot.getBackgroundColor(): Int {
    return when (penaltyResult) {
        PenaltyResult.GOAL -> {
            R.color.uclfantasy_support01
        }
        PenaltyResult.MISS -> {
            R.color.uclfantasy_support04
        }
        else -> {
            android.R.color.transparent
        }
    }
}

/**
 * For GOAL and MISS, the border uses the same color as the fill, so the circle looks solid. Any
 * other result gets a text03 outline around the transparent fill from getBackgroundColor.
 */
fun PenaltyShoot.getBorderColor(): Int {
    return when (penaltyResult) {
        PenaltyResult.GOAL -> {
            R.color.uclfantasy_support01
        }
        PenaltyResult.MISS -> {
            R.color.uclfantasy_support04
        }
        else -> {
            R.color.uclfantasy_text03
        }
    }
}

/**
 * Both lists hold eight scored kicks, so each grid wraps to a second row of three. The repeated
 * constructor arguments have no effect on the layout, because each label comes from the list index
 * and the items are given no keys.
 */
@Preview
@Composable
fun PreviewPenaltyShoot() {
    val scored = PenaltyResult.GOAL
    val team =
        listOf(
            PenaltyShoot("1", "1", scored),
            PenaltyShoot("2", "2", scored),
            PenaltyShoot("3", "3", scored),
            PenaltyShoot("4", "4", scored),
            PenaltyShoot("3", "3", scored),
            PenaltyShoot("4", "4", scored),
            PenaltyShoot("3", "3", scored),
            PenaltyShoot("4", "4", scored),
        )
    val awayTeam = listOf(
        PenaltyShoot("1", "2", scored),
        PenaltyShoot("2", "2", scored),
        PenaltyShoot("3", "3", scored),
        PenaltyShoot("4", "4", scored),
        PenaltyShoot("1", "2", scored),
        PenaltyShoot("2", "2", scored),
        PenaltyShoot("3", "3", scored),
        PenaltyShoot("4", "4", scored),
    )
    Penalties(
        livePenalties = LivePenalties(team, awayTeam,0,0,showPenaltyScore = true)
    )
}
