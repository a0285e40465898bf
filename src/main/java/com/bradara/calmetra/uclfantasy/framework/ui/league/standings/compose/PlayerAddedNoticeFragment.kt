/*
 * Renders a full-width notice row that shows a message about newly joined managers. When the
 * new-joinee count is above one, the whole row becomes tappable and a trailing arrow button
 * appears. Both the row and the arrow call the same viewAddedManagerClick callback.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.framework.ui.pointsummary.compose.ActionIconButton
import com.bradara.calmetra.ui.shared.theme.ucl.theme
import com.bradara.calmetra.ui.shared.theme.ucl.theme as uclTheme

@Composable
fun NewJoineeMessageCard(
    newJoineeMessageCardData: NewJoineeMessageCardData,
    viewAddedManagerClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme.colors.elevation.elevation01, RectangleShape)
            .then(if (newJoineeMessageCardData.totNewJoineeCount > 1) Modifier.clickable {
                viewAddedManagerClick()
            } else Modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = newJoineeMessageCardData.message,
            modifier = Modifier
                .weight(1f, true)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            style = uclTheme.typography.SR.copy(
                color = uclTheme.colors.neutral.text02
            ),
        )
        // This uses the same test as the row's clickable, so the arrow hint and the tap target
        // always appear together.
        if (newJoineeMessageCardData.totNewJoineeCount > 1) {
            ActionIconButton(
                Modifier
                    .weight(0.1f, true)
                    .size(24.dp)
                    .padding(end = 8.dp),
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, tint = colorResource(
                    R.color.uclfantasy_ui04_on_light
                ), onClick = { viewAddedManagerClick() }
            )
        }
    }
}

@Composable
@Preview
fun PreviewAddedNotice() {
    // The empty lambda makes taps in the preview do nothing.
    NewJoineeMessageCard(NewJoineeMessageCardData("Testing", 3)) {

    }
}
