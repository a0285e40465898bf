/*
 * Builds composable lambdas that callers run later inside their own composition. One wraps a text
 * field's inner field in the Material 3 decoration box, with fixed padding from the theme. The
 * other is a column-scoped content lambda that forwards its arguments to the booster page
 * renderer. Each argument is captured when the builder is called, so a caller has to build a new
 * lambda to pass different values.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.calmetra.predictor.core.model.MatchWithData
import com.bradara.calmetra.predictor.core.screens.predictions.match.advanced.renderBoosterPage
import kotlinx.coroutines.CoroutineScope

// Decoration box for a text field; the inner field gets the theme's horizontal spacing and no vertical padding.
internal fun textFieldDecorationBox(
    value: String,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: MutableInteractionSource,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    shape: Shape,
    colors: TextFieldColors,
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    TextFieldDefaults.DecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(
            start = UefaTheme.sizes.spacing.m,
            top = 0.dp,
            end = UefaTheme.sizes.spacing.m,
            bottom = 0.dp,
        ),
    )
}

/**
 * Returns a ColumnScope lambda that calls renderBoosterPage with the ten captured arguments by
 * position. Several of them share a type: enabled and showDetails are both Boolean, and onConfirm
 * and onCancel are both () -> Unit. If these were reordered, the code would still compile but
 * would swap flags or callbacks, so the order here must stay the same as renderBoosterPage's
 * parameter list.
 */
internal fun boosterPageContent(
    firstMatch: MatchWithData,
    secondMatch: MatchWithData,
    matches: List<MatchWithData>,
    enabled: Boolean,
    showDetails: Boolean,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onPageChanged: (Int) -> Unit,
    coroutineScope: CoroutineScope,
    pagerState: PagerState,
): @Composable ColumnScope.() -> Unit = {
    renderBoosterPage(
        firstMatch,
        secondMatch,
        matches,
        enabled,
        showDetails,
        onConfirm,
        onCancel,
        onPageChanged,
        coroutineScope,
        pagerState,
    )
}
