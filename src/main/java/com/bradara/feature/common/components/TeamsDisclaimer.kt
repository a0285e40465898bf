/*
 * Renders a full-width divider followed by secondary-coloured disclaimer text, stacked and
 * left-aligned. By default it is inset by large spacing on the start, top and end, with no bottom
 * inset.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TeamsDisclaimer(
    modifier: Modifier = Modifier,
    text: String,
    paddingValues: PaddingValues = PaddingValues(start = UefaTheme.sizes.spacing.l, top = UefaTheme.sizes.spacing.l, end = UefaTheme.sizes.spacing.l),
) {

    // The caller's modifier is applied before the padding, so anything it sets, such as a
    // background, extends under the padding.
    Column(modifier = Modifier.then(modifier.padding(paddingValues)), horizontalAlignment = Alignment.Start) {

        // The divider spans the padded width, and its bottom padding separates it from the text.
        Divider(
            modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.l),
            thickness = 1.dp,
            color = UefaTheme.colors.neutral.ui03,
        )
        Text(modifier = Modifier.wrapContentHeight(),
            text = text,
            color = UefaTheme.colors.neutral.text02,
            style = UefaTheme.typography.xs_130_System)
    }
}
