/*
 * Wraps BasicTextField in the Material 3 filled text field decoration, using a shape and colors
 * the caller supplies, with no leading icon, error state or read-only mode. The indicator line and
 * minimum size are added to the caller's modifier before it reaches the field. The indicator line,
 * the inner field and the decoration box all share one interactionSource, so focus and press state
 * reach all three together.
 */
package com.bradara.feature.common.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.material.LocalTextStyle
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape,
    colors: TextFieldColors,
    minWidth: Dp = TextFieldDefaults.MinWidth,
    minHeight: Dp = TextFieldDefaults.MinHeight
) {
    // The color is picked once rather than from the interaction state. A style whose color is
    // Color.Unspecified always gets colors.focusedTextColor, even when the field is unfocused or
    // disabled.
    val textColor = if (textStyle.color.isSpecified) {
        textStyle.color
    } else {
        colors.focusedTextColor
    }
    // Merging keeps every other attribute of textStyle and replaces only its color.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    // indicatorLine is an extension declared inside TextFieldDefaults, hence the with block;
    // isError is fixed at false to match the decoration box.
    val borderModifier = with(TextFieldDefaults) {
        modifier.indicatorLine(
            enabled = enabled,
            isError = false,
            interactionSource = interactionSource,
            colors = colors
        )
    }
        .defaultMinSize(
            minWidth = minWidth,
            minHeight = minHeight
        )

    // The decoration box draws the label, placeholder and trailing icon around innerTextField. It
    // replaces the default content padding with only a bottom padding of the theme's medium
    // spacing.
    BasicTextField(
        value = value,
        modifier = borderModifier,
        onValueChange = onValueChange,
        enabled = enabled,
        readOnly = false,
        textStyle = mergedTextStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = @Composable { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                label = label,
                placeholder = placeholder,
                leadingIcon = null,
                trailingIcon = trailingIcon,
                shape = shape,
                colors = colors,
                isError = false,
                contentPadding = PaddingValues(bottom = UefaTheme.sizes.spacing.m)
            )
        }
    )
}
