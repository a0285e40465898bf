/*
 * Draws one numbered group slot: the position number, then either the team or an empty
 * placeholder, and an optional drag handle. The isDragging flag drives several effects together:
 * the row animates to a larger scale, draws above its siblings, gains a shadow and a rounded
 * background, hides its number and retints the handle. Empty slots that are not being dragged fade
 * to partial alpha.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bradara.calmetra.bracket.core.R
import com.bradara.calmetra.bracket.core.model.SlotTeamWithData
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun GroupRow(
    data: SlotTeamWithData?,
    modifier: Modifier = Modifier,
    number: Int = 0,
    showDragHandle: Boolean = true,
    isActive: Boolean = false,
    isLeft: Boolean = false,
    isDraggable: Boolean = false,
    isWinner: Boolean = false,
    columnIndex: Int = 0,
    isDragging: Boolean = false,
) {
    // Animates between 1 and 1.05, so a row being dragged grows by 5 percent gradually instead of
    // jumping.
    val scaleDp by
        animateFloatAsState(if (isDragging) 1.05f else 1f, label = "scaleAnimator")
    val theme = Theme
    // For example, an empty slot that is not dragged gets 0.8 when active and 0.4 otherwise, while
    // any filled or dragged row stays fully opaque.
    val emptyAlpha = if (data == null && !isDragging) {
            if (isActive) 0.8f else 0.4f
        } else {
            1f
        }

    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .zIndex(if (isDragging) 1f else 0f)
                .scale(scaleDp, scaleDp)
                // Vertical pixel offset
                .offset { IntOffset(0, columnIndex) }
                .shadow(if (isDragging) theme.shadows.elevation02 else 0.dp)
                .background(
                    theme.colors.elevation.elevation01.copy(alpha = emptyAlpha),
                    if (isDragging) theme.shapes.xs else RectangleShape,
                )
                .heightIn(min = 60.dp)
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "$number",
            modifier =
                Modifier.width(32.dp)
                    .padding(end = 12.dp)
                    .alpha(if (isDragging) 0f else if (data != null) 1f else 0.4f),
            style = theme.typography.LR.copy(color = theme.colors.neutral.text03),
            textAlign = TextAlign.Start,
        )
        if (data != null) {
            GroupRowTeam(team = data)
        } else {
            GroupRowEmpty()
        }
        if (showDragHandle) {
            Box(
                modifier = Modifier.offset(x = 16.dp).size(48.dp).alpha(if (data != null) 1f else 0f),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    painterResource(R.drawable.gh_bracket_ic_dragger),
                    contentDescription = "",
                    tint =
                        if (isDragging) theme.colors.base.interaction
                        else theme.colors.neutral.text03,
                )
            }
        }
    }
}
