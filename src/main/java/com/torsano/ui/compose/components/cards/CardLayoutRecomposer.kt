/*
 * Captures every argument of a CardLayout call and passes them unchanged, in the same positional
 * order, each time invoke runs. Because the arguments are positional, any reordering of
 * CardLayout's parameters must be matched here.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.torsano.domain.entities.theme.builders.UiTheme

internal class CardLayoutRecomposer(
    private val model: CardUiModel,
    private val theme: UiTheme.Theme,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val leadingContent: @Composable (Any) -> Unit,
    private val trailingContent: @Composable (Any) -> Unit,
    private val content: @Composable (Modifier, Boolean, () -> Unit) -> Unit,
    private val onClick: (CardUiModel) -> Unit,
) {
    @Composable
    operator fun invoke() {
        CardLayout(
            model,
            theme,
            enabled,
            modifier,
            leadingContent,
            trailingContent,
            content,
            onClick
        )
    }
}
