/*
 * Converts an optional Storyteller font resource into a Compose FontFamily by loading its
 * typeface, and yields null when no typeface is produced.
 */
package com.torsano.ui.compose.categories.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource
import com.torsano.ui.compose.loadFontTypeface

@Composable
internal fun loadFontFamily(
    font: StorytellerResource.StorytellerFont?,
    context: Context,
    // TODO handle setting weights
): FontFamily? {

    // Only the REGULAR weight is requested, whatever weights the resource may define.
    val typeface =
        loadFontTypeface(font, context, StorytellerResource.StorytellerFont.StorytellerFontWeight.REGULAR)

    // A null typeface gives a null family, not a default font.
    return typeface?.let { FontFamily(it) }
}
