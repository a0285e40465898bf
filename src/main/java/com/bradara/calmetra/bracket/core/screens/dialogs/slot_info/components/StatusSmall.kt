/*
 * Renders the compact status cell of a slot. It shows a main element chosen by status, plus an
 * optional small caption under it. Both sit in one Box aligned to the bottom centre. The main
 * element is either an in-progress pill or a text cell. The caption is drawn in the same Box and
 * shifted down.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.SlotInfo
import com.bradara.calmetra.bracket.core.model.SlotInfo.Status.ABANDONED
import com.bradara.calmetra.bracket.core.model.SlotInfo.Status.CANCELED
import com.bradara.calmetra.bracket.core.model.SlotInfo.Status.FINISHED
import com.bradara.calmetra.bracket.core.model.SlotInfo.Status.POSTPONED
import com.bradara.calmetra.bracket.core.model.SlotInfo.Status.SUSPENDED
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

/** A status indicator for the small version of the slot info */
@Composable
fun StatusSmall(status: SlotInfo.Status?, score: String?, time: String) {
    Box(modifier = Modifier, contentAlignment = Alignment.BottomCenter) {
        // A null status is not in the array, so it takes the else branch and shows the time.
        // SUSPENDED shares the in-progress pill with IN_PROGRESS, so only its caption below tells
        // the two apart.
        if (status in arrayOf(SlotInfo.Status.IN_PROGRESS, SlotInfo.Status.SUSPENDED)) {
            Box(modifier = Modifier.padding(horizontal = 8.dp), contentAlignment = Alignment.TopStart) {
                // Alpha comes after background in the modifier chain, so for SUSPENDED only the
                // text fades to 0.7 and the pill's fill stays fully opaque.
                Text(
                    text = stringResource(R.string.gh_bracket_info_status_in_progress),
                    modifier = Modifier
                        .background(Theme.colors.support.support05, Theme.shapes.xs2)
                        .padding(horizontal = 5.5.dp, vertical = 1.dp)
                        .alpha(if (status == SlotInfo.Status.SUSPENDED) 0.7f else 1.0f),
                    style = Theme.typography.XSM.copy(
                        color = Theme.colors.neutral.text05
                    )
                )
            }
        } else {
            // FINISHED or ABANDONED with a null score shows an empty string. A null status, and
            // any status not listed here, shows the time.
            val statusText = when (status) {
                FINISHED, ABANDONED -> score ?: ""
                POSTPONED, CANCELED -> "-"
                else -> time
            }
            // Scores get the larger SM style, while dashes and times use XSR.
            val textStyle = when (status) {
                FINISHED, ABANDONED -> Theme.typography.SM
                else -> Theme.typography.XSR
            }
            
            // widthIn keeps the cell at least 40dp wide, so a short value such as "-" does not
            // narrow it.
            Text(
                text = statusText,
                modifier = Modifier
                    .widthIn(min = 40.dp)
                    .padding(horizontal = 8.dp),
                style = textStyle
            )
        }
        
        // FINISHED, IN_PROGRESS and a null status get no caption.
        val text = when (status) {
            ABANDONED -> stringResource(R.string.gh_bracket_info_status_abandoned)
            POSTPONED -> stringResource(R.string.gh_bracket_info_status_postponed)
            CANCELED -> stringResource(R.string.gh_bracket_info_status_canceled)
            SUSPENDED -> stringResource(R.string.gh_bracket_info_status_suspended)
            else -> null
        }
        
        text?.let {
            // offset moves the caption down 14dp when it is drawn, without changing the Box's
            // measured size, so it can overlap content below the cell.
            Text(
                text = text,
                modifier = Modifier.offset(y = 14.dp),
                style = Theme.typography.XS2.copy(color = Theme.colors.neutral.text02)
            )
        }
        
    }
}
