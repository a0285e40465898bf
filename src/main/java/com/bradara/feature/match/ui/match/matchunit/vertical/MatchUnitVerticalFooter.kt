package com.bradara.feature.match.ui.match.matchunit.vertical

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The footer of a vertical match unit: a line of information above its action, and an optional line below. */
@Composable
internal fun MatchUnitVerticalFooter(
    modifier: Modifier = Modifier,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit,
    footer: (@Composable () -> Unit)? = null,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.SpaceBetween) {
        topContent()
        bottomContent()
        footer?.invoke()
    }
}
