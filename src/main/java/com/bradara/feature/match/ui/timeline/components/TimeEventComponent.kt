/*
 * Draws a full-width, centred label for a match period, taking its text from a string resource id
 * on the model and using the same background as the event rows.
 */
package com.bradara.feature.match.ui.timeline.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.timeline.models.TimeEventUiModel

@Composable
fun TimeEvent(model: TimeEventUiModel) {
    // Only the text has padding, so the row is as tall as the label plus spacing.s above and below
    // it.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // stringResource looks up the id during composition, so timeStringResId must point to an
        // existing string resource.
        Text(
            modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.s),
            text = stringResource(model.timeStringResId),
            style = UefaTheme.typography.xs_130_System,
            color = UefaTheme.colors.neutral.text01,
        )
    }
}
