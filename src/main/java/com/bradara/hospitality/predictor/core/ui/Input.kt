/*
 * A square numeric entry box meant to sit in a row of such boxes that are linked by focus
 * callbacks. The caller owns the value and the FocusRequester. Edits go out through onChange. A
 * backspace in an empty box calls focusPrev, and the keyboard action calls focusNext or clears
 * focus, depending on isLast. A local focus flag picks both the text color and the border color.
 */
package com.bradara.hospitality.predictor.core.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.hospitality.predictor.core.util.isTextBlank

@Composable
fun Input(
    value: TextFieldValue,
    focusPrev: () -> Unit,
    focusNext: () -> Unit,
    onChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    enabled: Boolean,
    isLast: Boolean,
) {
    val focusManager = LocalFocusManager.current
    // Remembered per call site and updated only from onFocusChanged; it affects only colors, so
    // the caller does not need to see it.
    val isFocused = remember { mutableStateOf(false) }
    // All boxes except the last show a Next key that hands control to focusNext; the last box,
    // with isLast true, shows Done, which clears focus from every field.
    BasicTextField(
        onValueChange = onChange,
        value = value,
        modifier = Modifier
            .size(56.dp)
            .focusRequester(focusRequester)
            .onPreviewKeyEvent {
                // Backspace on an empty field moves focus back to the previous field
                if (it.key == Key.Backspace && value.isTextBlank()) {
                    // value is the one passed in at the last composition, so the check sees the
                    // text as it was before this backspace is applied.
                    focusPrev()
                }
                // Returning false leaves the key event unconsumed, so the text field still
                // receives the backspace and deletes normally when the box has text.
                false
            }
            .onFocusChanged {
                isFocused.value = it.isFocused
            },
        enabled = enabled,
        textStyle = Theme.typography.XL2B.copy(
            color = Theme.colors.neutral.run {
                // The text is text05 while focused and text01 otherwise; the border at the
                // decoration box makes the same choice.
                if (isFocused.value) {
                    text05
                } else {
                    text01
                }
            },
            fontFamily = Theme.font,
            baselineShift = BaselineShift(0.2f),
            textAlign = TextAlign.Center,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = if (isLast) ImeAction.Done else ImeAction.Next,
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onNext = { focusNext() },
        ),
        singleLine = true,
        cursorBrush = SolidColor(Color.White),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier.border(
                    width = 1.dp,
                    color = Theme.colors.neutral.run {
                        if (isFocused.value) text05 else text01
                    },
                    shape = RoundedCornerShape(4.dp),
                ),
                contentAlignment = Alignment.Center,
            ) {
                // The decoration box must call innerTextField so the editable text is drawn, here
                // centered inside the bordered box.
                innerTextField()
            }
        }
    )
}
