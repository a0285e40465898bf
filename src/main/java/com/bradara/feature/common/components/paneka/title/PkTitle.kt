/*
 * Renders an optional title in a full-width column aligned top-start. The outer padding comes from
 * contentPadding, and a non-null title is drawn in the theme's bold typography and neutral text01
 * color.
 */
package com.bradara.feature.common.components.paneka.title

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The defaults read UefaTheme sizes, so they are resolved during composition; contentPadding
 * defaults to spacing m on every side.
 */
@Composable
fun PkTitle(
    modifier: Modifier = Modifier,
    title: String?,
    contentPadding: PaddingValues = PaddingValues(
        all = UefaTheme.sizes.spacing.m
    ),
    titlePadding: PaddingValues = PaddingValues(
        top = UefaTheme.sizes.spacing.xs
    ),
) {
    // Padding comes before fillMaxWidth, so the padding sits inside the full width instead of
    // adding to it.
    Column(
        modifier = modifier
            .padding(contentPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null title the column is empty, and only its padding takes up space.
        title?.let {
            Text(
                modifier = Modifier,
                text = title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )
        }
    }
}
