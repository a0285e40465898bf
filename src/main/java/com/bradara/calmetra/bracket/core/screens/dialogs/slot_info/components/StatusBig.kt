/*
 * Draws the middle column of the slot info row and picks one of four layouts from the status. Live
 * or suspended matches get an in-progress badge, and finished or abandoned ones get the score.
 * Postponed or canceled matches get a dash, and every other status, including null, gets the
 * kickoff date and time split by a short bar. Under that, a small caption names the status for
 * suspended, abandoned, postponed and canceled slots and is empty in every other case.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.SlotInfo
import com.bradara.calmetra.bracket.core.util.getFormattedDate
import java.util.Date
import com.bradara.calmetra.bracket.core.util.getFormattedTime
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun RowScope.StatusBig(status: SlotInfo.Status?, score: String?, startAt: Long) {
    // Weight 1 with fill gives this column the same share of the row as each team column beside
    // it.
    Column(
        modifier = Modifier.weight(1f, true),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (status) {
            SlotInfo.Status.IN_PROGRESS,
            SlotInfo.Status.SUSPENDED -> {
                // A suspended match reuses the in-progress label at 70% alpha. Because alpha comes
                // after background in the modifier chain, the badge background stays fully opaque
                // and only the text fades. The caption below adds the suspended wording.
                Text(
                    modifier = Modifier
                        .background(
                            color = Theme.colors.support.support05,
                            shape = Theme.shapes.xs2,
                        )
                        .padding(8.dp)
                        .alpha(if (status == SlotInfo.Status.SUSPENDED) 0.7f else 1f),
                    text = stringResource(R.string.gh_bracket_info_status_in_progress),
                    style = Theme.typography.XLB.copy(
                        color = Theme.colors.neutral.text05,
                    ),
                )
            }

            SlotInfo.Status.FINISHED,
            SlotInfo.Status.ABANDONED,
            -> {
                // A null score becomes empty text, so an abandoned slot with no score shows only
                // its caption.
                Text(
                    text = score ?: "",
                    style = Theme.typography.XL3B,
                )
            }

            SlotInfo.Status.POSTPONED,
            SlotInfo.Status.CANCELED,
            -> {
                Text(
                    text = "-",
                    style = Theme.typography.XL3B,
                )
            }

            else -> {
                // startAt is passed to Date(Long), which treats it as epoch milliseconds. The same
                // instant feeds both the date text and the time text below.
                Text(
                    modifier = Modifier.padding(2.dp),
                    text = Date(startAt).getFormattedDate(),
                    style = Theme.typography.SM,
                    textAlign = TextAlign.Center,
                )
                // This is a 48 by 2 dp divider. RoundedCornerShape(50) uses 50 percent corners,
                // which gives it fully rounded ends.
                Box(
                    modifier = Modifier
                        .size(width = 48.dp, height = 2.dp)
                        .background(
                            color = Theme.colors.data.data02,
                            shape = RoundedCornerShape(50),
                        ),
                )
                Text(
                    modifier = Modifier.padding(5.dp),
                    text = Date(startAt).getFormattedTime(),
                    style = Theme.typography.SM,
                    textAlign = TextAlign.Center,
                )
            }
        }
        // This Text is emitted for every status, even when its text is empty. An empty Text still
        // takes a line of height, so the spacing under the status block stays the same across
        // states.
        Text(
            modifier = Modifier.padding(top = 12.dp),
            style = Theme.typography.XSR.copy(
                color = Theme.colors.neutral.text02,
            ),
            text = when (status) {
                SlotInfo.Status.SUSPENDED -> stringResource(R.string.gh_bracket_info_status_suspended)
                SlotInfo.Status.ABANDONED -> stringResource(R.string.gh_bracket_info_status_abandoned)
                SlotInfo.Status.POSTPONED -> stringResource(R.string.gh_bracket_info_status_postponed)
                SlotInfo.Status.CANCELED -> stringResource(R.string.gh_bracket_info_status_canceled)
                else -> ""
            },
        )
    }
}
