/*
 * Renders a full-width search field for the player ranking filter. The field keeps its own text,
 * passes each edit to onValueChange and turns a tap on the field into an onClick call. Taps are
 * found by collecting the field's interaction stream: the latest interaction is read on each
 * composition, and a Release calls onClick before a Cancel is emitted to replace it.
 */
package com.bradara.feature.playerranking.ui.filter.component

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun PlayerRankingSearchBar(
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit,
) {
    // The text starts empty and lives only in this composable; callers cannot set it, and they
    // only receive each new value through onValueChange.
    var text by remember { mutableStateOf("") }
    val interactionSource = remember { MutableInteractionSource() }
    // Holds the latest interaction emitted by the field, not a pressed flag; the initial Cancel
    // means nothing fires on first composition, before any touch.
    val isPressed = interactionSource.interactions.collectAsStateWithLifecycle(initialValue = PressInteraction.Cancel(PressInteraction.Press(
        Offset.Zero))).value
    // A completed press on the field is forwarded to onClick, then the collected interaction is reset
    if (isPressed is PressInteraction.Release) {
        onClick()
        // Emitting a Cancel replaces the stored Release, so later recompositions do not call
        // onClick again for the same tap.
        interactionSource.tryEmit(PressInteraction.Cancel(PressInteraction.Press(
            Offset.Zero)))
    }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(UefaTheme.colors.elevation.background, RectangleShape)
            .padding(UefaTheme.sizes.spacing.m)
    ) {
        // The keyboard shows a search action with no autocorrect or auto capitalization, and
        // singleLine keeps input on one line within the fixed 34dp height.
        BasicTextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(text)
            },
            modifier = Modifier
                .background(
                    UefaTheme.colors.elevation.elevation02,
                    RoundedCornerShape(UefaTheme.sizes.roundCorners.m)
                )
                .height(34.dp)
                .fillMaxWidth(),
            textStyle = UefaTheme.typography.s_150_System.copy(color = UefaTheme.colors.neutral.text01),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(UefaTheme.colors.brand.link),
            decorationBox = { innerTextField ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // The decoration adds no placeholder or icons; it only centers the text
                    // vertically at the start of the rounded field.
                    innerTextField()
                }
            }
        )
    }
}
