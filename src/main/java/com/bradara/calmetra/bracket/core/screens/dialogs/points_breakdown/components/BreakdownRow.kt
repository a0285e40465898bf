/*
 * Draws one row of a points breakdown: a name with an optional in-progress badge, a "correct plus
 * pending out of total" count over a two-segment bar, and a points label. BreakdownRow picks
 * styles and colors from its flags and builds the bar from two Progress calls placed side by side
 * in a 60dp track. Progress turns a value and a max into a width fraction and rounds only the
 * corners the caller asks for.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
@Suppress("LongMethod")
internal fun BreakdownRow(
    name: String,
    correct: Int,
    pending: Int,
    total: Int,
    points: Int,
    isEmpty: Boolean,
    isFinal: Boolean,
    isInProgress: Boolean,
    isSelected: Boolean = false,
) {
    // A selected row gets the bolder title and points styles; an empty row dims the name, count
    // and points text to the lighter neutral color.
    val titleStyle = if (isSelected) Theme.typography.LB else Theme.typography.MM
    val subtitleStyle = if (isSelected) Theme.typography.MB else Theme.typography.MM
    val neutralColor = if (isEmpty) Theme.colors.neutral.text03 else Theme.colors.neutral.text01
    Divider(color = Theme.colors.neutral.ui02)
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(weight = 1f, fill = true)) {
            Text(
                text = name,
                style = titleStyle.copy(color = neutralColor)
            )
            // The badge sits under the name and takes a 5dp gap only when it is shown.
            if (isInProgress) {
                Spacer(modifier = Modifier.size(size = 5.dp))
                Text(
                    text = stringResource(id = R.string.gh_bracket_points_breakdown_in_progress),
                    modifier = Modifier
                        .background(color = Theme.colors.support.support05, shape = CircleShape)
                        .padding(
                            horizontal = 8.dp,
                            vertical = 2.dp
                        ),
                    style = Theme.typography.XSM.copy(color = Theme.colors.neutral.text05)
                )
            }
        }
        Box(
            modifier = Modifier.width(width = 96.dp),
            contentAlignment = Alignment.Center
        ) {
            // The count adds pending to correct, so correct 2, pending 1, total 5 reads "3 / 5".
            Text(text = "${pending + correct} / $total", style = Theme.typography.MB.copy(color = neutralColor))
            // Empty rows show only the count, without the bar track.
            if (!isEmpty) {
                Row(
                    modifier = Modifier
                        .offset(y = 4.dp)
                        .size(width = 60.dp, height = 2.dp)
                        .background(color = Theme.colors.neutral.ui02, shape = CircleShape)
                ) {
                    // The highlighted segment fills correct/total of the track. Its end is rounded
                    // only when no pending segment follows it.
                    Progress(
                        value = correct,
                        max = total,
                        isHighlighted = true,
                        roundedEnd = pending == 0
                    )
                    // The 1dp gap appears only when both segments have width, so a lone segment
                    // never gets a stray gap.
                    if (correct > 0 && pending > 0) {
                        Spacer(modifier = Modifier.size(size = 1.dp))
                    }
                    // The max here is total minus correct, because the Row measures this segment
                    // in the width left after the first one. With correct 2, pending 1 and total
                    // 5, the first segment takes 24dp of 60, the gap takes 1dp, and this segment
                    // takes one third of the remaining 35dp. When correct equals total, the max is
                    // 0 and Progress draws nothing.
                    Progress(
                        value = pending,
                        max = total - correct,
                        isHighlighted = false,
                        roundedStart = correct == 0
                    )
                }
            }
        }
        // Empty rows that are not final show the tbc string. All other rows show the points with a
        // plural suffix chosen by the points count. Rows that are both non-empty and final get an
        // asterisk and the highlight color.
        Text(
            text = (
                if (isEmpty && !isFinal) {
                    stringResource(id = R.string.gh_bracket_points_breakdown_tbc)
                } else {
                    "$points ${LocalResources.current.getQuantityString(R.plurals.gh_bracket_points_block_pts, points)}"
                }
            ) + (if (!isEmpty && isFinal) "*" else ""),
            modifier = Modifier.width(width = 72.dp),
            style = subtitleStyle.copy(color = if (!isEmpty && isFinal) Theme.colors.support.support04 else neutralColor),
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun Progress(
    value: Int,
    max: Int,
    isHighlighted: Boolean,
    roundedStart: Boolean = true,
    roundedEnd: Boolean = true
) {
    // Corner radii in percent of the segment size
    val cornerStart = if (roundedStart) 50 else 0
    // CornerSize with an Int is a percentage, so 50 turns a short bar's end into a full
    // semicircle.
    val cornerEnd = if (roundedEnd) 50 else 0
    // The fraction is forced to 0 when max is 0, which avoids dividing by zero. Any other
    // value/max pair is used as the fill fraction as is.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth(fraction = if (max == 0) 0F else value.toFloat() / max)
            .background(
                color = if (isHighlighted) Theme.colors.support.support04 else Theme.colors.support.support01,
                shape = RoundedCornerShape(
                    topStart = CornerSize(cornerStart),
                    topEnd = CornerSize(cornerEnd),
                    bottomEnd = CornerSize(cornerEnd),
                    bottomStart = CornerSize(cornerStart)
                )
            )
    )
}
