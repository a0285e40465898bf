/*
 * Draws a round title in upper case and passes innerSpace to SectionTitle as its divider flag.
 */
package com.bradara.feature.simulator.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.standings.compose.all.SectionTitle

@Composable
fun SimulatorHeaderRowComponent(
    modifier: Modifier,
    title: String,
    innerSpace: Boolean
) {
    SectionTitle(
        title = title.uppercase(),
        modifier = modifier,
        showDivider = innerSpace
    )
}
