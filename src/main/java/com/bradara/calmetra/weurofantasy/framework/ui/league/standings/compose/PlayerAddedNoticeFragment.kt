/*
 * Draws a full-width card with a message about newly joined managers. When more than one manager
 * joined, the whole row and a trailing arrow button both call the same callback. With one or
 * fewer, it shows the text only. A preview renders the card with three joinees.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.league.standings.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import com.bradara.feature.common.datamodels.general.ColorTokens
import com.bradara.calmetra.ui.shared.theme.weuro.theme
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.weurofantasy.framework.ui.CollectionStringUtils
import com.bradara.calmetra.weurofantasy.framework.ui.pointsummary.compose.ActionIconButton

/**
 * The caller owns the navigation and passes it in as viewAddedManagerClick; this composable only
 * decides when that callback can fire.
 */
@Composable
fun NewJoineeMessageCard(
    newJoineeMessageCardData: NewJoineeMessageCardData,
    viewAddedManagerClick: () -> Unit
) {
    // The card is only clickable when more than one manager joined
    val modifier = Modifier.fillMaxWidth()
        .background(
            color = theme.colors.elevation.elevation01,
            shape = RectangleShape
        )
        .then(
            if (newJoineeMessageCardData.totNewJoineeCount > 1) {
                // A count of 1, 0 or a negative value takes the else branch instead, so the row
                // gets no click handling at all.
                Modifier.clickable { viewAddedManagerClick.invoke() }
            } else {
                // An empty Modifier passed to then leaves the background chain unchanged.
                Modifier
            }
        )

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the message take the width left over in the row, and the padding is
        // applied inside that share.
        Text(
            text = newJoineeMessageCardData.message,
            modifier = Modifier.weight(1f)
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            style = CollectionStringUtils.baseTextStyle().copy(ColorTokens.textColor())
        )
        // This uses the same threshold as the row modifier, so the arrow shows only when the row
        // itself is clickable.
        if (newJoineeMessageCardData.totNewJoineeCount > 1) {
            // The button calls the same callback as the row, so a tap on either leads to the same
            // action.
            ActionIconButton(
                modifier = Modifier.weight(.1f)
                    .size(24.dp)
                    .padding(end = 8.dp),
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                color = colorResource(R.color.weurofantasy_ui04_on_light),
                onClick = {
                    viewAddedManagerClick.invoke()
                }
            )
        }
    }
}

@Preview
@Composable
fun PreviewAddedNotice() {
    // A count of 3 is above 1, so the preview shows the clickable card with its arrow.
    val data = NewJoineeMessageCardData(
        message = "Testing",
        totNewJoineeCount = 3
    )
    NewJoineeMessageCard(data, {})
}
