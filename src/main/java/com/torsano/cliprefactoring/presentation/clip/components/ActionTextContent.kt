/*
 * Shows the limit's title as a small headline.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.torsano.data.settings.theme.SettingsTheme

@Composable
internal fun ActionTextContent(limit : SettingsTheme.Behavior.FollowableCategoryLimit) {
    // A null title renders as empty text, and Color.Unspecified leaves the color to the style or
    // the surrounding content.
    Text(
        text = limit.title ?: "",
        color = Color.Unspecified,
        style = MaterialTheme.typography.headlineSmall
    )
}
